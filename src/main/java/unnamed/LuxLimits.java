package unnamed;

/**
 * The offline brightness models' limits: the range of nits a curve point may take around the
 * default curve, when a slider change counts as an outlier and how far one interaction moves the
 * curve. The source gives no numbers for them; the band and the outlier bound are chosen plainly:
 * a point stays between half and twice the default curve's nits, and a slider change that starts
 * more than four times above or below the expected nits is an outlier.
 */
public final class LuxLimits {
  /** Factor of the band around the default curve. */
  static final float BAND_FACTOR = 2.0f;
  /** Factor between a slider change's start and the expected nits beyond which it is an outlier. */
  static final float OUTLIER_FACTOR = 4.0f;

  /** Lowest nits allowed where the default curve gives curveNits. */
  public static float minNitsFor(float curveNits) {
    return curveNits / BAND_FACTOR;
  }

  /** Highest nits allowed where the default curve gives curveNits. */
  public static float maxNitsFor(float curveNits) {
    return curveNits * BAND_FACTOR;
  }

  /** Whether a slider change that started at startNits, where the model expects expectedNits, is an outlier. */
  public static boolean isOutlier(float startNits, float expectedNits) {
    return startNits > expectedNits * OUTLIER_FACTOR || startNits * OUTLIER_FACTOR < expectedNits;
  }

  /** The step from fromNits towards toNits that one interaction makes, for the given step size. */
  public static float computeCorrection(float toNits, float fromNits, float stepSize) {
    return (toNits - fromNits) * stepSize;
  }
}
