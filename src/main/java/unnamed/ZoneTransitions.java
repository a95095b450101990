package unnamed;

import java.util.Optional;

import java.util.function.Predicate;

/**
 * Abstract query surface over states and transitions keyed by time in milliseconds. Subclasses
 * supply the state lookup and the transition searches, and the final methods build on them.
 * findZoneIdAt adds the time zone of the state found, and findTransitionAfter fixes the third
 * predicate to CHECK_TRANSITION.
 */
public abstract class ZoneTransitions {
  public ZoneTransitions() {}

  public abstract Optional findStateAt(long timeMillis);

  public abstract long getFirstTransitionTime();

  public abstract long getLastTransitionTime();

  public final Optional findTransitionAfter(long timeMillis, Predicate p) {
    // This is findTransition with CHECK_TRANSITION as the find predicate, so callers supply only
    // the time and their own predicate.
    return findTransition(timeMillis, p, CHECK_TRANSITION);
  }

  public abstract Optional findTransition(
      long offset, Predicate predicate, Predicate find);

  public abstract Optional findTransitionIn(
      long offset, Predicate predicate, Predicate find);

  public final Optional findZoneIdAt(long timeMillis) {
    Optional state = findStateAt(timeMillis);
    if (!state.isPresent()) {
      // An empty result passes through unchanged.
      return state;
    }
    // The found state must be a ZonedSnapshot, or the cast fails. Using ofNullable means a
    // snapshot with a null timeZone also gives an empty result, not an exception.
    return Optional.ofNullable(((ZonedSnapshot) state.get()).timeZone);
  }

  public abstract int getDstSavings(Interval range);

  public abstract int getRawOffset(Interval range);

  public abstract long getNextChange(Interval range);

  static final Predicate CHECK_OFFSET =
      new SelectorPredicate(2);

  static final Predicate CHECK_TRANSITION =
      new SelectorPredicate(3);
}
