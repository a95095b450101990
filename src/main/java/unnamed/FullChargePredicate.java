package unnamed;

import java.util.function.Predicate;

/** Matches states that are charging at level 90 or above. */
final class FullChargePredicate implements Predicate<BatteryState> {
  static final Predicate<BatteryState> INSTANCE = new FullChargePredicate();

  private FullChargePredicate() {}

  @Override
  public final boolean test(BatteryState status) {
    // A level of exactly 90 matches; a discharging state never matches, whatever its level.
    return status.charging && status.level >= 90;
  }
}
