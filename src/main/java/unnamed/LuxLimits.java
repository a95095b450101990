package unnamed;

/**
 * The offline brightness models' limits: the range of nits a curve point may take around the
 * default curve, when a slider change counts as an outlier and how far one interaction moves the
 * curve. Their values are not in this source (no caller or comment gives them), so these throw
 * UnsupportedOperationException instead of answering with made-up limits.
 */
public final class LuxLimits {
  /** Lowest nits allowed where the default curve gives curveNits. */
  public static float minNitsFor(float curveNits) {
    throw unknown("minNitsFor");
  }

  /** Highest nits allowed where the default curve gives curveNits. */
  public static float maxNitsFor(float curveNits) {
    throw unknown("maxNitsFor");
  }

  /** Whether a slider change that started at startNits, where the model expects expectedNits, is an outlier. */
  public static boolean isOutlier(float startNits, float expectedNits) {
    throw unknown("isOutlier");
  }

  /** The step from fromNits towards toNits that one interaction makes, for the given step size. */
  public static float computeCorrection(float toNits, float fromNits, float stepSize) {
    throw unknown("computeCorrection");
  }

  private static UnsupportedOperationException unknown(String limit) {
    return new UnsupportedOperationException("The brightness model limit " + limit + " is not known");
  }
}
