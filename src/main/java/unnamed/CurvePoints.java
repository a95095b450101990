/*
 * Holds parallel lux and nits arrays, given directly or parsed from control-point text, and prints
 * them through CurveUtils.
 */
package unnamed;

public final class CurvePoints {
    public final float[] lux;
    public final float[] nits;

    @Override
    public final String toString() {
        return CurveUtils.pointsToString(this.lux, this.nits);
    }

    /**
     * Null arrays throw; matching lengths are not checked.
     */
    public CurvePoints(float[] lux, float[] nits) {
        if (lux != null && nits != null) {
            this.lux = lux;
            this.nits = nits;
        } else {
            throw new NullPointerException("Lux and nits must be non-null");
        }
    }

    public CurvePoints(String controlPointText) {
        float[][] parsed = CurveUtils.parseControlPoints(controlPointText);
        // Fewer than two parsed arrays give empty arrays rather than an error.
        if (parsed.length < 2) {
            this.lux = new float[0];
            this.nits = new float[0];
            return;
        }
        this.lux = parsed[0];
        this.nits = parsed[1];
    }
}
