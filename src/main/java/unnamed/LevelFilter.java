/*
 * Predicate matching battery states whose level differs from a fixed level; any other object fails
 * the cast.
 */
package unnamed;

import java.util.function.Predicate;

final class LevelFilter implements Predicate {
  private final int level;

  public LevelFilter(int level) {
    this.level = level;
  }

  public final boolean test(final Object object) {
    int extracted = level;
    BatteryState state = (BatteryState) object;
    return state.level != extracted;
  }
}
