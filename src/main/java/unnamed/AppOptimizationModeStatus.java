/*
 * Immutable value of an app's optimization mode plus isMutable and isUpdatedByTips flags, with
 * equality, hashing and text all built from those three fields.
 */
package unnamed;

final class AppOptimizationModeStatus {
  public final int optimizationMode;
  public final boolean isMutable;
  public final boolean isUpdatedByTips;

  public AppOptimizationModeStatus(int mode, boolean mutable, boolean updatedByTips) {
    optimizationMode = mode;
    isMutable = mutable;
    isUpdatedByTips = updatedByTips;
  }

  /**
   * Two statuses are equal only when mode and both flags match; null or any other type is unequal.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AppOptimizationModeStatus)) {
      return false;
    }
    AppOptimizationModeStatus other = (AppOptimizationModeStatus) obj;
    if (optimizationMode != other.optimizationMode) {
      return false;
    }
    if (isMutable != other.isMutable) {
      return false;
    }
    return isUpdatedByTips == other.isUpdatedByTips;
  }

  @Override
  public final int hashCode() {
    int mode = optimizationMode;
    boolean updated = isUpdatedByTips;
    return (mode * 31 + Utils.hashBoolean(isMutable)) * 31 + Utils.hashBoolean(updated);
  }

  @Override
  public final String toString() {
    return "AppOptimizationModeStatus(optimizationMode="
        + optimizationMode
        + ", isMutable="
        + isMutable
        + ", isUpdatedByTips="
        + isUpdatedByTips
        + ")";
  }
}
