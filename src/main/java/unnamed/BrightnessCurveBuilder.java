/*
 * Keeps a sorted map of lux-to-nits control points and turns it into CurvePoints arrays. Each
 * addPoint stores a point and then walks outward from it, first through higher lux keys and then
 * through lower ones. At each step it clamps a neighbour against the point just fixed and against
 * limits that LuxLimits derives from the spline taken at construction. A walk stops at the first
 * neighbour that needs no change, and the listener, when non-null, is told of each clip. Equality,
 * hashing and the text form depend only on the points.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class BrightnessCurveBuilder {
    /**
     * Raw TreeMap of Float lux to Float nits; both walks in addPoint and toCurvePoints rely on its
     * ascending key order.
     */
    private final TreeMap points;
    public final ZebedeeCounterLogger listener;
    public final Spline spline;

    /**
     * When addStartLux is true and the lowest key is above zero, a point at lux 0 with the lowest
     * point's nits goes first and is not raised to minLux, while every copied key is. Example:
     * points 10:50 and 100:200, addStartLux true, minLux 20 give lux [0, 20, 100] and nits [50,
     * 50, 200]. A null addStartLux fails on unboxing.
     */
    public final CurvePoints toCurvePoints(Boolean addStartLux, float minLux) {
        TreeMap map = this.points;
        int totalPoints = map.size();
        boolean hasAddStart = addStartLux && !this.points.isEmpty() && (Float) this.points.firstEntry().getKey() > 0.0F;

        if (hasAddStart) {
            ++totalPoints;
        }

        if (totalPoints < 2) {
            Log.e("Zebedee-ControlPoints", "Illegal state! There must be at least 2 brightness points to create spline.");
            StringBuilder message = new StringBuilder(41);
            message.append("Insufficient number of points ").append(totalPoints);
            throw new IllegalStateException(message.toString());
        }

        float[] luxPoints = new float[totalPoints];
        float[] nitsPoints = new float[totalPoints];
        int index = 0;

        if (hasAddStart) {
            index = 1;
            luxPoints[0] = 0.0F;
            nitsPoints[0] = (Float) this.points.firstEntry().getValue();
        }

        Iterator iterator = this.points.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            luxPoints[index] = Math.max((Float) entry.getKey(), minLux);
            nitsPoints[index] = (Float) entry.getValue();
            ++index;
        }

        return new CurvePoints(luxPoints, nitsPoints);
    }

    /**
     * Adding 0.25 keeps zero lux defined; if safeLog and exp are the natural log and its inverse,
     * the result is (a + 0.25) / (b + 0.25), e.g. 99.75 and 9.75 give 10.
     */
    public static float logRatio(float numeratorLux, float denominatorLux) {
        float numeratorLog = numeratorLux + 0.25F;
        float denominatorLog = denominatorLux + 0.25F;
        float lnNumerator = CurveUtils.safeLog(numeratorLog);
        float lnDenominator = CurveUtils.safeLog(denominatorLog);
        return CurveUtils.exp(lnNumerator - lnDenominator);
    }

    /**
     * A lux already present has its nits overwritten before the neighbours are repaired.
     */
    public final void addPoint(float lux, float nits) {
        TreeMap map = this.points;
        Float key = lux;
        map.put(key, nits);

        // Re-clamp the points above the new one, then the points below it.
        float prevLux = lux;
        float prevNits = nits;
        Iterator iterator = this.points.tailMap(key, false).entrySet().iterator();

        Map.Entry entry;
        float curLux;
        float curNits;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            curLux = (Float) entry.getKey();
            curNits = (Float) entry.getValue();
            float splineValue = this.spline.evaluate(curLux);
            float minLimit = LuxLimits.minNitsFor(splineValue);
            // A higher point may not exceed the previous nits (at least 1) scaled up by the lux
            // ratio or the spline maximum, and may not fall below the previous nits raised to the
            // spline minimum.
            float maxBase = Math.max(prevNits, 1.0F) * logRatio(curLux, prevLux);
            float maxLimit = LuxLimits.maxNitsFor(splineValue);
            float scaledMax = Math.min(maxBase, maxLimit);
            prevNits = Math.max(prevNits, minLimit);
            curNits = CurveUtils.clamp(curNits, prevNits, scaledMax);
            if (this.listener != null) {
                if (curNits == prevNits) {
                    this.listener.logClippedAgainstMinValue();
                } else if (curNits == scaledMax) {
                    this.listener.logClippedAgainstMaxValue();
                }
            }

            // An unchanged neighbour ends the walk, since points beyond it already fit.
            if (curNits == (Float) entry.getValue()) {
                break;
            }

            entry.setValue(curNits);
            prevLux = curLux;
            prevNits = curNits;
        }

        iterator = this.points.descendingMap().tailMap(key, false).entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            curLux = (Float) entry.getKey();
            curNits = (Float) entry.getValue();
            float splineValue = this.spline.evaluate(curLux);
            // lux and nits now hold the last fixed point; a lower point may not fall below it
            // scaled down by the lux ratio or the spline minimum, nor rise above it or the spline
            // maximum.
            float lowerLimit = Math.max(logRatio(curLux, lux) * nits, LuxLimits.minNitsFor(splineValue));
            float upperLimit = Math.min(nits, LuxLimits.maxNitsFor(splineValue));
            nits = CurveUtils.clamp(curNits, lowerLimit, upperLimit);
            if (this.listener != null) {
                if (nits == lowerLimit) {
                    this.listener.logClippedAgainstMinValue();
                } else if (nits == upperLimit) {
                    this.listener.logClippedAgainstMaxValue();
                }
            }

            if (nits == curNits) {
                break;
            }

            entry.setValue(nits);
            lux = curLux;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other instanceof BrightnessCurveBuilder) {
                BrightnessCurveBuilder otherBuilder = (BrightnessCurveBuilder) other;
                if (this.points.equals(otherBuilder.points)) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        return this.points.hashCode();
    }

    @Override
    public final String toString() {
        // Each entry is written as key:value and a comma, including the last; no points give an
        // empty string.
        StringBuilder builder = new StringBuilder();
        Iterator iterator = this.points.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
        }

        String result = builder.toString();
        return result;
    }

    public BrightnessCurveBuilder(CurveLoader loader, ZebedeeCounterLogger logger) {
        this.points = new TreeMap();
        this.spline = loader.getSpline();
        this.listener = logger;
    }

    /**
     * Each parsed pair goes through addPoint, so every insert re-clamps earlier points and the
     * result depends on input order.
     */
    public BrightnessCurveBuilder(String controlPoints, CurveLoader loader, ZebedeeCounterLogger logger) {
        this(loader, logger);
        CurvePoints points = new CurvePoints(controlPoints);
        int i = 0;

        for (int count = points.lux.length; i < count; ++i) {
            float lux = points.lux[i];
            float nits = points.nits[i];
            this.addPoint(lux, nits);
        }

    }
}
