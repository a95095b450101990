/*
 * Numbers usage levels from 0 to 4, with UNRECOGNIZED at -1. Unlike FeedbackCategory and
 * GenAiResultType, it has no forNumber, so only the direction from constant to number exists here.
 */
package unnamed;

public enum UsageProfile implements fpf {
  USAGE_PROFILE_UNSPECIFIED(0),
  USAGE_PROFILE_LOW_USAGE(1),
  USAGE_PROFILE_NORMAL_USAGE(2),
  USAGE_PROFILE_HIGH_USAGE(3),
  USAGE_PROFILE_USAGE_ANOMALY(4),
  UNRECOGNIZED(-1);

  private final int number;

  UsageProfile(int i) {
    this.number = i;
  }

  @Override
  public final int a() {
    // UNRECOGNIZED takes the fpn.b() branch, while toString still prints its stored -1.
    if (this == UNRECOGNIZED) {
      return fpn.b();
    }
    return this.number;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.number);
  }
}
