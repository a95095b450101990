/*
 * Holds a brightness curve as two parallel arrays, lux inputs and nits outputs, built directly or
 * parsed from a string by CurveUtils, and written back to that same string form by serialize and
 * toString.
 */
package unnamed;

public final class BrightnessCurve {

    public final float[] luxPoints;
    public final float[] nitsPoints;

    public BrightnessCurve(float[] luxPoints, float[] nitsPoints) {
        this.luxPoints = luxPoints;
        this.nitsPoints = nitsPoints;
    }

    public BrightnessCurve(String controlPointsAsString) {
        float[][] curvePoints = CurveUtils.parseControlPoints(controlPointsAsString);
        // A parse result with fewer than two rows has no nits row to pair with the lux, so the
        // curve becomes two empty arrays instead of failing.
        if (curvePoints.length < 2) {
            luxPoints = new float[0];
            nitsPoints = new float[0];
            return;
        }
        luxPoints = curvePoints[0];
        nitsPoints = curvePoints[1];
    }

    public final String serialize() {
        return CurveUtils.pointsToString(luxPoints, nitsPoints);
    }

    @Override
    public final String toString() {
        return serialize();
    }

}
