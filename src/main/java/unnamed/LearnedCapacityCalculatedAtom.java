/*
 * Immutable pair of learned and fuel gauge capacities whose equality and hash work on the exact
 * float bits.
 */
package unnamed;

/** An atom to log the learned battery capacity next to the fuel gauge capacity. */
public final class LearnedCapacityCalculatedAtom {
  public final float learnedCapacity;
  public final float fuelGaugeCapacity;

  public LearnedCapacityCalculatedAtom(float learnedCapacity, float fuelGaugeCapacity) {
    this.learnedCapacity = learnedCapacity;
    this.fuelGaugeCapacity = fuelGaugeCapacity;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LearnedCapacityCalculatedAtom)) {
      return false;
    }
    LearnedCapacityCalculatedAtom that = (LearnedCapacityCalculatedAtom) o;
    // Float.compare treats every NaN as equal to itself and 0.0f as different from -0.0f, so two
    // atoms both holding NaN compare equal.
    if (Float.compare(learnedCapacity, that.learnedCapacity) != 0) {
      return false;
    }
    return Float.compare(fuelGaugeCapacity, that.fuelGaugeCapacity) == 0;
  }

  @Override
  public final int hashCode() {
    // floatToIntBits maps every NaN to one bit pattern, which keeps this hash consistent with the
    // Float.compare checks in equals.
    return Float.floatToIntBits(learnedCapacity) * 31 + Float.floatToIntBits(fuelGaugeCapacity);
  }

  @Override
  public final String toString() {
    return "LearnedCapacityCalculatedAtom(learnedCapacity=" + learnedCapacity
        + ", fuelGaugeCapacity=" + fuelGaugeCapacity + ")";
  }
}
