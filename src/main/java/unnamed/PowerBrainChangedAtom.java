/*
 * Immutable record of one power brain state change, compared field by field and hashed with the
 * 1000003 multiplier chain. An activationMode of 0 marks an unset mode, and toString prints it as
 * "null". equals throws NullPointerException on it, and hashCode passes it to Checks.checkNonZero
 * first. activationReason must be non-null for equals and hashCode, while toString accepts null
 * through String.valueOf.
 */
package unnamed;

/** An atom to log whenever the power brain state changes. */
public final class PowerBrainChangedAtom {
  public final int activationMode;

  public final boolean isRecommended;

  public final boolean isActive;

  public final boolean isForcedAppStandbyActive;

  public final boolean isQuickDozeActive;

  public final ChargingPolicy activationReason;

  public PowerBrainChangedAtom(
      int activationMode,
      boolean isRecommended,
      boolean isActive,
      boolean isForcedAppStandbyActive,
      boolean isQuickDozeActive,
      ChargingPolicy activationReason) {
    this.activationMode = activationMode;
    this.isRecommended = isRecommended;
    this.isActive = isActive;
    this.isForcedAppStandbyActive = isForcedAppStandbyActive;
    this.isQuickDozeActive = isQuickDozeActive;
    this.activationReason = activationReason;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PowerBrainChangedAtom) {
      PowerBrainChangedAtom that = (PowerBrainChangedAtom) o;
      // Reached only once o is a PowerBrainChangedAtom, so comparing a mode-0 atom with another
      // type still returns false.
      if (activationMode == 0) {
        throw null;
      }
      return activationMode == that.activationMode
          && isRecommended == that.isRecommended
          && isActive == that.isActive
          && isForcedAppStandbyActive == that.isForcedAppStandbyActive
          && isQuickDozeActive == that.isQuickDozeActive
          && activationReason.equals(that.activationReason);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Checks.checkNonZero(activationMode);
    // 0xf4243 is 1000003, and 1231 and 1237 are Boolean.hashCode of true and false; e.g.
    // activationMode 1 gives 1 ^ 1000003 = 1000002 before the multiply, which wraps on int
    // overflow.
    int result = (activationMode ^ 0xf4243) * 1000003 ^ (isRecommended ? 1231 : 1237);
    result = result * 1000003 ^ (isActive ? 1231 : 1237);
    result = result * 1000003 ^ (isForcedAppStandbyActive ? 1231 : 1237);
    result = result * 1000003 ^ (isQuickDozeActive ? 1231 : 1237);
    // CPU throttling and adaptive CPU are always reported as inactive.
    result = result * 1000003 ^ 1237;
    result = result * 1000003 ^ 1237;
    return result * 1000003 ^ activationReason.hashCode();
  }

  @Override
  public final String toString() {
    // Unlike equals and hashCode, toString accepts mode 0 and prints it as "null".
    String modeString = activationMode != 0 ? Integer.toString(activationMode) : "null";
    return "PowerBrainChangedAtom{activationMode=" + modeString
        + ", isRecommended=" + isRecommended
        + ", isActive=" + isActive
        + ", isForcedAppStandbyActive=" + isForcedAppStandbyActive
        + ", isQuickDozeActive=" + isQuickDozeActive
        + ", isCpuThrottlingActive=false, isAdaptiveCpuActive=false, activationReason="
        + String.valueOf(activationReason) + "}";
  }

  /**
   * Always throws NullPointerException, so instances come only from the six-argument constructor.
   */
  public PowerBrainChangedAtom() {
    throw null;
  }
}
