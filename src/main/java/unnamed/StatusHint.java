/*
 * Mutable pair of an optimization mode and an isUpdatedByTips flag.
 */
package unnamed;

public final class StatusHint {
  public boolean isUpdatedByTips;
  public int optimizationMode;

  @Override
  public final String toString() {
    throw null;
  }
}
