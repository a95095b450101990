/*
 * Immutable snapshot tying a power brain decision to the battery and charging readings and intent
 * timestamp it was made with, compared over all eleven fields. activationMode and
 * batterySaverState use 0 as unset, and toString prints "null" for them. equals throws
 * NullPointerException on them, and hashCode passes them to Checks.checkNonZero. activationReason
 * and intentTimestamp must be non-null for equals and hashCode, while toString accepts null for
 * them.
 */
package unnamed;

import java.time.Instant;

public final class PowerBrainState {
  public final boolean recommended;

  public final int activationMode;

  public final ChargingPolicy activationReason;

  public final boolean active;

  public final boolean wasActive;

  public final boolean isCharging;

  public final boolean isExtremeBatterySaverOn;

  public final int batteryPercent;

  public final int remainingCapacityMah;

  public final Instant intentTimestamp;

  /**
   * Stored one above the printed value: toString shows batterySaverState - 1, so 3 prints as 2,
   * and 0 prints as "null".
   */
  public final int batterySaverState;

  public PowerBrainState(
      boolean recommended,
      int activationMode,
      ChargingPolicy activationReason,
      boolean active,
      boolean wasActive,
      boolean isCharging,
      boolean isExtremeBatterySaverOn,
      int batteryPercent,
      int remainingCapacityMah,
      Instant intentTimestamp,
      int batterySaverState) {
    this.recommended = recommended;
    this.activationMode = activationMode;
    this.activationReason = activationReason;
    this.active = active;
    this.wasActive = wasActive;
    this.isCharging = isCharging;
    this.isExtremeBatterySaverOn = isExtremeBatterySaverOn;
    this.batteryPercent = batteryPercent;
    this.remainingCapacityMah = remainingCapacityMah;
    this.intentTimestamp = intentTimestamp;
    this.batterySaverState = batterySaverState;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PowerBrainState) {
      PowerBrainState that = (PowerBrainState) o;
      if (recommended == that.recommended) {
        // Checked only after recommended matches, so states that differ in recommended return
        // false even with mode 0.
        if (activationMode == 0) {
          throw null;
        }
        if (activationMode == that.activationMode
            && activationReason.equals(that.activationReason)
            && active == that.active
            && wasActive == that.wasActive
            && isCharging == that.isCharging
            && isExtremeBatterySaverOn == that.isExtremeBatterySaverOn
            && batteryPercent == that.batteryPercent
            && remainingCapacityMah == that.remainingCapacityMah
            && intentTimestamp.equals(that.intentTimestamp)) {
          // Reached only when the other ten fields all match; a 0 saver state then throws instead
          // of being compared.
          if (batterySaverState == 0) {
            throw null;
          }
          if (batterySaverState == that.batterySaverState) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Checks.checkNonZero(activationMode);
    // Precedence makes this (activationMode ^ ((recommendedHash ^ 1000003) * 1000003)) * 1000003,
    // so recommended is folded in before activationMode; 1231 and 1237 are Boolean.hashCode
    // values.
    int result = (activationMode ^ ((recommended ? 1231 : 1237) ^ 0xf4243) * 1000003) * 1000003;
    // activationReason is XORed in without its own multiply, the only step in the chain that skips
    // one.
    result ^= activationReason.hashCode();
    result = result * 1000003 ^ (active ? 1231 : 1237);
    result = result * 1000003 ^ (wasActive ? 1231 : 1237);
    result = result * 1000003 ^ (isCharging ? 1231 : 1237);
    result = result * 1000003 ^ (isExtremeBatterySaverOn ? 1231 : 1237);
    result = result * 1000003 ^ batteryPercent;
    result = result * 1000003 ^ remainingCapacityMah;
    result = result * 1000003 ^ intentTimestamp.hashCode();
    Checks.checkNonZero(batterySaverState);
    // With the same precedence this is batterySaverState ^ (result * 1000003).
    return batterySaverState ^ result * 1000003;
  }

  @Override
  public final String toString() {
    String modeString = activationMode != 0 ? Integer.toString(activationMode) : "null";
    String saverStateString = "null";
    if (batterySaverState != 0) {
      saverStateString = Integer.toString(batterySaverState - 1);
    }
    return "PowerBrainState{recommended=" + recommended
        + ", activationMode=" + modeString
        + ", activationReason=" + String.valueOf(activationReason)
        + ", active=" + active
        + ", wasActive=" + wasActive
        + ", isCharging=" + isCharging
        + ", isExtremeBatterySaverOn=" + isExtremeBatterySaverOn
        + ", batteryPercent=" + batteryPercent
        + ", remainingCapacityMah=" + remainingCapacityMah
        + ", intentTimestamp=" + String.valueOf(intentTimestamp)
        + ", batterySaverState=" + saverStateString + "}";
  }

  /**
   * Always throws NullPointerException, so instances come only from the eleven-argument
   * constructor.
   */
  public PowerBrainState() {
    throw null;
  }
}
