/*
 * Holds lux and nits arrays and converts them to and from control-point text with CurveUtils;
 * toString gives the same text as serialize. Neither constructor checks for null or matching
 * lengths, and text that parses to fewer than two arrays yields empty arrays.
 */
package unnamed;

public final class SerializedCurve {
    public final float[] lux;
    public final float[] nits;

    public final String serialize() {
        return CurveUtils.pointsToString(this.lux, this.nits);
    }

    @Override
    public final String toString() {
        return this.serialize();
    }

    public SerializedCurve(float[] lux, float[] nits) {
        this.lux = lux;
        this.nits = nits;
    }

    public SerializedCurve(String controlPointText) {
        float[][] parsed = CurveUtils.parseControlPoints(controlPointText);
        if (parsed.length < 2) {
            this.lux = new float[0];
            this.nits = new float[0];
            return;
        }
        this.lux = parsed[0];
        this.nits = parsed[1];
    }
}
