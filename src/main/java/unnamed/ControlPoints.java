/*
 * Holds brightness control points as a lux-to-nits map sorted by lux and keeps them bounded by a
 * base spline. addPoint inserts or replaces one point, then walks outward through higher-lux and
 * lower-lux points, clamping each against its neighbour and against MathUtil bounds around the
 * spline value at that lux, and reports each clamp to the event sink. buildCurve turns the map
 * into parallel lux and nits arrays for building a curve. Equality and hashing use only the
 * points.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ControlPoints {

    /**
     * The base curve, resolved once in the constructor; addPoint bounds points against it and
     * OfflineModelUpdater measures the trained curve against it.
     */
    public final Spline spline;

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
            "com/google/android/libraries/smartbattery/brightness/model/ControlPoints");

    /**
     * Keys are lux and values nits, both Float; the ordering lets buildCurve emit ascending lux
     * and addPoint walk neighbours in either direction.
     */
    private final TreeMap points = new TreeMap();

    public final BrightnessEventSink listener;

    /**
     * Both lux values are shifted by 0.25 before MathUtil's log-scale conversion and the
     * difference is converted back. addPoint uses the result to cap how far nits may rise above a
     * lower-lux point and to floor how far they may drop below a higher-lux one.
     */
    public static float lumaDelta(float prevLux, float currentLux) {
        return MathUtil.fromLogScale(
                MathUtil.toLogScale(prevLux + 0.25f) - MathUtil.toLogScale(currentLux + 0.25f));
    }

    /**
     * Throws IllegalStateException when fewer than two points would result, counting the floor
     * point. Example: points {5:20, 50:80} with includeFloorPoint true and minLux 0 give lux [0,
     * 5, 50] and nits [20, 20, 80]. A null includeFloorPoint throws on unboxing.
     */
    public final CurvePoints buildCurve(Boolean includeFloorPoint, float minLux) {
        // A map already holding a 0 lux point gets no extra floor point.
        boolean addFloorPoint = includeFloorPoint && !points.isEmpty()
                && (Float) points.firstEntry().getKey() > 0.0f;
        int size = points.size();
        if (addFloorPoint) {
            size++;
        }
        if (size < 2) {
            logger.atWarning().withInjectedLogSite(
                    "com/google/android/libraries/smartbattery/brightness/model/ControlPoints",
                    "getPoints", 82, "ControlPoints.java").log(
                    "Illegal state! There must be at least 2 brightness points to create spline.");
            throw new IllegalStateException(Utils.concatIntFirst(size, "Insufficient number of points "));
        }
        float[] luxPoints = new float[size];
        float[] nitsPoints = new float[size];
        int i = 0;
        if (addFloorPoint) {
            luxPoints[0] = 0.0f;
            nitsPoints[0] = (Float) points.firstEntry().getValue();
            i = 1;
        }
        for (Map.Entry entry : (Set<Map.Entry>) points.entrySet()) {
            // Keys below minLux are raised to it; the floor point at index 0 stays 0.
            luxPoints[i] = Math.max((float) (Float) entry.getKey(),
                    minLux);
            nitsPoints[i] = (float) (Float) entry.getValue();
            i++;
        }
        return new CurvePoints(
                luxPoints, nitsPoints);
    }

    public final void addPoint(float xVal, float yVal) {
        TreeMap treeMap = points;
        // An existing point at the same lux is replaced; the new point itself is not clamped, only
        // the points around it are adjusted.
        treeMap.put(xVal, yVal);

        float leftLux = xVal;
        float leftNits = yVal;

        // Forward pass over higher-lux points in ascending order. The lower bound is never below
        // the previous point's nits; the upper bound is lumaDelta times that nits (at least 1 nit)
        // or MathUtil's maximum for the spline value, whichever is smaller.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.tailMap((Object) xVal, false).entrySet()) {
            float currentLux = (float) (Float) entry.getKey();
            float currentNits = (float) (Float) entry.getValue();

            float curveNits = spline.interpolate(currentLux);

            float minNits = Math.max(leftNits, MathUtil.minNitsFor(curveNits));
            float maxNits = Math.min(
                    Math.max(leftNits, 1.0f) * lumaDelta(currentLux, leftLux),
                    MathUtil.maxNitsFor(curveNits));
            float modifiedNits = MathUtil.clamp(currentNits, minNits, maxNits);

            // A point already sitting exactly on a bound is still reported, even though it is left
            // unchanged.
            if (modifiedNits == minNits) {
                listener.onClippedAtMin();
            } else if (modifiedNits == maxNits) {
                listener.onClippedAtMax();
            }
            // The pass stops at the first point that needs no change; points past it are not
            // visited.
            if (modifiedNits == currentNits) {
                break;
            }
            // setValue on a TreeMap entry-set entry writes through to the map.
            entry.setValue(modifiedNits);

            leftLux = currentLux;
            leftNits = modifiedNits;
        }

        float rightNits = yVal;
        float rightLux = xVal;

        // Backward pass over lower-lux points in descending order: the upper bound is never above
        // the next higher point's nits, and the lower bound is lumaDelta times that nits or
        // MathUtil's minimum for the spline value, whichever is larger.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.descendingMap().tailMap(xVal, false).entrySet()) {
            float currentLux = (float) (Float) entry.getKey();
            float currentNits = (float) (Float) entry.getValue();

            float curveNits = spline.interpolate(currentLux);

            float minNits = Math.max(lumaDelta(currentLux, rightLux) * rightNits,
                    MathUtil.minNitsFor(curveNits));
            float maxNits = Math.min(rightNits, MathUtil.maxNitsFor(curveNits));

            float modifiedNits = MathUtil.clamp(currentNits, minNits, maxNits);

            if (modifiedNits == minNits) {
                this.listener.onClippedAtMin();
            } else if (modifiedNits == maxNits) {
                this.listener.onClippedAtMax();
            }
            if (modifiedNits == currentNits) {
                break;
            }
            entry.setValue(modifiedNits);
            rightNits = modifiedNits;
            rightLux = currentLux;
        }
    }

    /**
     * Compares only the points; spline and listener are ignored, matching hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlPoints)) {
            return false;
        }
        return points.equals(
                ((ControlPoints) obj).points);
    }

    public final int hashCode() {
        return points.hashCode();
    }

    /**
     * Lists lux:nits pairs in ascending lux, each followed by a comma, the last included.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) this.points.entrySet()) {
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());
            sb.append(",");
        }

        return sb.toString();
    }

    /**
     * Parses str and adds the points one by one, so each addition can adjust points added before
     * it; the final map can differ from the parsed values.
     */
    public ControlPoints(String str, BrightnessCurveResolver brightnessCurveResolver, BrightnessEventSink brightnessEventSink) {
        this(brightnessCurveResolver, brightnessEventSink);

        CurvePoints curvePoints = new CurvePoints(str);
        for (int i = 0; i < curvePoints.lux.length; i++) {
            addPoint(curvePoints.lux[i],
                    curvePoints.nits[i]);
        }
    }

    public ControlPoints(BrightnessCurveResolver brightnessCurveResolver, BrightnessEventSink brightnessEventSink) {
        this.spline = brightnessCurveResolver.resolveSpline();
        this.listener = brightnessEventSink;
    }
}
