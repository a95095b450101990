package unnamed;

public final class LogXSpline extends Spline {
    private final Spline spline;

    // Set a minimum lux level so we don't map anything to -infinity.
    private static final float MINIMUM_LUX = Float.MIN_VALUE;

    /**
     * Constructs a spline over the logarithm of the lux values.
     *
     * @param lux  The lux values, one for each of the brightness value.
     * @param brightness The brightness values, such that (x[i], y[i]) define the control points of the spline.
     */
    public LogXSpline(float[] lux, float[] brightness) {
        final float[] logXs = new float[lux.length];

        for (int i = 0; i < lux.length; i++) {
            final float logLux = logOf(lux[i]);

            logXs[i] = logLux;
            // Only points whose raw lux strictly increases are nudged apart. Non-increasing lux is
            // left for Spline.create to reject.
            if (i > 0 && lux[i - 1] < lux[i] && logXs[i - 1] >= logLux) {
                // The spline interpolator requires that all X values are strictly increasing,
                // i.e. no two values can be the same given floating point precision.
                // Otherwise, it will throw an exception.
                // If two points already have strictly different X values, and both
                // are below the minimum lux level, they will be rounded to the same
                // value, so we fudge them apart here instead of merging them into one.
                logXs[i] = Math.nextUp(logXs[i - 1]);
            }
        }

        this.spline = Spline.createSpline(logXs, brightness);
    }

    private static final float logOf(float lux) {
        return (float) Math.log(Math.max(lux, MINIMUM_LUX));
    }

    @Override
    public float evaluate(float x) {
        // Inputs are clamped the same way, so lux 0 evaluates at the first control point.
        return spline.evaluate(logOf(x));
    }

    @Override
    public String toString() {
        return spline.toString();
    }
}
