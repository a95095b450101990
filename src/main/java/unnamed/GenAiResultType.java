/*
 * Numbers the result types from 0 to 5, with UNRECOGNIZED at -1; forNumber decodes a number, and
 * getNumber and a() encode a constant.
 */
package unnamed;

public enum GenAiResultType implements fpf {
  GEN_AI_RESULT_TYPE_UNSPECIFIED(0),
  GEN_AI_RESULT_TYPE_USAGE_PROFILE(1),
  GEN_AI_RESULT_TYPE_SUMMARY(2),
  GEN_AI_RESULT_TYPE_ANALYSIS(3),
  GEN_AI_RESULT_TYPE_ACTION(4),
  GEN_AI_RESULT_TYPE_DRAWBACK(5),
  UNRECOGNIZED(-1);

  private final int number;

  GenAiResultType(int i) {
    this.number = i;
  }

  /**
   * Accepts only 0 through 5. For example, 3 gives ANALYSIS, while 6 or -1 give null, so callers
   * must handle a null result.
   */
  public static GenAiResultType forNumber(int i) {
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i != 4) {
              if (i != 5) {
                return null;
              }
              return GEN_AI_RESULT_TYPE_DRAWBACK;
            }
            return GEN_AI_RESULT_TYPE_ACTION;
          }
          return GEN_AI_RESULT_TYPE_ANALYSIS;
        }
        return GEN_AI_RESULT_TYPE_SUMMARY;
      }
      return GEN_AI_RESULT_TYPE_USAGE_PROFILE;
    }
    return GEN_AI_RESULT_TYPE_UNSPECIFIED;
  }

  /**
   * Goes through a(), so UNRECOGNIZED takes the fpn.b() branch instead of yielding its stored -1.
   */
  public final int getNumber() {
    return a();
  }

  @Override
  public final int a() {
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
