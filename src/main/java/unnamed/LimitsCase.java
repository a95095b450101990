/*
 * Maps a stored number to the kind of limit that is set, or to LIMITS_NOT_SET when none is.
 */
package unnamed;

public enum LimitsCase {
  RANGE_LIMITS,
  RATE_LIMITS,
  RESIDENCY_COUNT_LIMITS,
  RESIDENCY_TIME_LIMITS,
  LIMITS_NOT_SET;

  public static LimitsCase fromNumber(int number) {
    switch (number) {
      case 0:
        return LIMITS_NOT_SET;
      case 11:
        return RANGE_LIMITS;
      case 12:
        return RATE_LIMITS;
      case 13:
        return RESIDENCY_COUNT_LIMITS;
      case 14:
        return RESIDENCY_TIME_LIMITS;
      // Numbers other than 0 and 11 to 14 give null, so 12 gives RATE_LIMITS but 1 gives null.
      default:
        return null;
    }
  }
}
