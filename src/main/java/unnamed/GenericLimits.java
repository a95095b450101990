/*
 * Holds the limits a rule's values are checked against: a window length in milliseconds, an
 * optional minimum and maximum, and a list of states. Instances are value objects: equality, hash
 * and text all use the same four fields.
 */
package unnamed;

import java.util.OptionalLong;
import java.util.Objects;

/** Generic representation of limits and thresholds for a rule. */
public final class GenericLimits {
  public final long windowLengthMs;
  public final OptionalLong min;
  public final OptionalLong max;
  public final ImmutableList states;

  /**
   * The window length is stored unchecked, but a null min, max or states fails fast with a
   * NullPointerException naming the field.
   */
  public GenericLimits(
      long windowLengthMs, OptionalLong min, OptionalLong max, ImmutableList states) {
    this.windowLengthMs = windowLengthMs;
    if (min == null) {
      throw new NullPointerException("Null min");
    }
    this.min = min;
    if (max == null) {
      throw new NullPointerException("Null max");
    }
    this.max = max;
    if (states == null) {
      throw new NullPointerException("Null states");
    }
    this.states = states;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two limits are equal only when the window, both optional bounds and the states list all
    // match.
    if (o instanceof GenericLimits) {
      GenericLimits other = (GenericLimits) o;
      if (windowLengthMs == other.windowLengthMs
          && min.equals(other.min)
          && max.equals(other.max)
          && Objects.equals(states, other.states)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long windowLengthMs = this.windowLengthMs;
    // The long window is folded to an int by xoring its high and low halves, then mixed with each
    // field through multiplications by 1000003.
    int h = (((int) (windowLengthMs ^ windowLengthMs >>> 32) ^ 0xf4243) * 1000003
        ^ min.hashCode()) * 1000003 ^ max.hashCode();
    return states.hashCode() ^ h * 1000003;
  }

  @Override
  public final String toString() {
    ImmutableList states = this.states;
    OptionalLong max = this.max;
    String minText = min.toString();
    String maxText = max.toString();
    String statesText = states.toString();
    return "GenericLimits{windowLengthMs=" + windowLengthMs + ", min=" + minText + ", max="
        + maxText + ", states=" + statesText + "}";
  }

  public GenericLimits() {
    throw null;
  }
}
