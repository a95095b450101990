/*
 * Produces the global brightness curve used for training and interpolation. resolveCurve chooses a
 * source in this order: a valid override string from Preferences, then a curve already saved in
 * SharedPreferences, then the device's default curve. A curve taken from the override or the
 * device is checked, padded at either end when needed and resampled on a fixed grid. When no
 * override applied, the result is saved and every model's training-iteration count is reset.
 * createInterpolator wraps the same result in a LogXSpline, so any call may read or write
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class BrightnessCurveResolver {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/model/DeviceCurves");
    private final BrightnessManager deviceCurves;
    private final PreferenceStore preferences;

    public BrightnessCurveResolver(BrightnessManager deviceCurves, PreferenceStore preferences) {
        this.deviceCurves = deviceCurves;
        this.preferences = preferences;
    }

    /**
     * Throws IllegalStateException when the chosen source is missing or malformed. A saved curve
     * is returned exactly as stored, without these checks and without resampling.
     */
    final BrightnessCurve resolveCurve() {
        String overrideString = (String) ((Preferences) preferences).overrideGlobalCurvePoints.get();
        CurvePoints overridePoints;
        parseOverride: {
            if (!overrideString.isEmpty()) {
                try {
                    overridePoints = new CurvePoints(overrideString);
                } catch (NumberFormatException e) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) Preferences.LOGGER.atSevere()).withCause(e))
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "getOverrideGlobalCurvePoints", 329, "Preferences.java"))
                            .log("Incorrectly formatted control point string %s", overrideString);
                    overridePoints = null;
                }
                if (overridePoints == null) {
                    ((LoggingApi) ((LoggingApi) Preferences.LOGGER.atInfo())
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "getOverrideGlobalCurvePoints", 333, "Preferences.java"))
                            .log("Default brightness curve override is null.");
                } else {
                    float[] overrideLux = overridePoints.lux;
                    float[] overrideNits = overridePoints.nits;
                    // An override needs non-null lux and nits arrays of equal length, at least two
                    // points, and a first lux of exactly 0. Every failure, like an empty or
                    // unparsable string, is only logged and then reaches the null assignment
                    // below, so it counts as no override.
                    if (overrideLux == null || overrideNits == null || overrideNits.length != overrideLux.length) {
                        ((LoggingApi) ((LoggingApi) Preferences.LOGGER.atSevere())
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "getOverrideGlobalCurvePoints", 339, "Preferences.java"))
                                .log("Default brightness curve override lux/nits invalid. %s", overridePoints);
                    } else if (overrideLux.length < 2) {
                        ((LoggingApi) ((LoggingApi) Preferences.LOGGER.atSevere())
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "getOverrideGlobalCurvePoints", 343, "Preferences.java"))
                                .log("Default brightness curve override with only 1 point, %s", overridePoints);
                    } else if (overrideLux[0] == 0.0f) {
                        ((LoggingApi) ((LoggingApi) Preferences.LOGGER.atInfo())
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "getOverrideGlobalCurvePoints", 351, "Preferences.java"))
                                .log("Default brightness curve override is valid: %s", overridePoints);
                        break parseOverride;
                    } else {
                        ((LoggingApi) ((LoggingApi) Preferences.LOGGER.atSevere())
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "getOverrideGlobalCurvePoints", 347, "Preferences.java"))
                                .log("Default brightness curve override lux points don't start from zero, %s", overridePoints);
                    }
                }
            }
            overridePoints = null;
        }
        SharedPreferences prefs = ((Preferences) preferences).sharedPreferences;
        String overrides = prefs.getString("pref_global_curve_points", null);
        BrightnessCurve overrideCurve = overrides == null ? null : new BrightnessCurve(overrides);
        // A valid override always wins over the saved curve, and because results are saved only
        // when no override applies, an override is recomputed on every call. Without one, the
        // saved string acts as a cache and the device curve is read only while nothing is saved.
        if (overridePoints == null && overrideCurve != null) {
            return overrideCurve;
        }
        CurvePoints curvePoints = overridePoints == null ? deviceCurves.getDefaultBrightnessCurve() : overridePoints;
        CurvePoints curvePoints2 = curvePoints;

        if (curvePoints2 == null) {
            ((LoggingApi) ((LoggingApi) logger.atSevere())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/DeviceCurves", "getDeviceControlPoints", 57, "DeviceCurves.java"))
                    .log("Turbo installed on a device without a default curve.");
            throw new IllegalStateException("Turbo installed on a device without a default curve.");
        }
        float[] lx = curvePoints2.lux;
        float[] nx = curvePoints2.nits;

        // These are the same checks as for the override, but here they throw, since no source is
        // left to fall back on.
        if (lx == null || nx == null || nx.length != lx.length) {
            ((LoggingApi) ((LoggingApi) logger.atSevere())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/DeviceCurves", "getDeviceControlPoints", 61, "DeviceCurves.java"))
                    .log("Brightness curve lux/nits invalid. %s", curvePoints2);
            throw new IllegalStateException("Brightness curve lux/nits invalid. ".concat(curvePoints2.toCurveString()));
        }

        if (lx.length < 2) {
            ((LoggingApi) ((LoggingApi) logger.atSevere())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/DeviceCurves", "getDeviceControlPoints", 65, "DeviceCurves.java"))
                    .log("Brightness curve with only 1 point, %s", curvePoints2);
            throw new IllegalStateException("Brightness curve with only 1 point, ".concat(curvePoints2.toCurveString()));
        }

        if (lx[0] != 0.0f) {
            ((LoggingApi) ((LoggingApi) logger.atSevere())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/DeviceCurves", "getDeviceControlPoints", 69, "DeviceCurves.java"))
                    .log("Brightness lux points don't start from zero, %s", curvePoints2);
            throw new IllegalStateException("Brightness lux points don't start from zero, ".concat(curvePoints2.toCurveString()));
        }

        // A point at the lowest sampled lux is prepended unless the curve already contains it.
        boolean needZero = false;
        // eps is toLinear(-5), the linear lux of the first resample position below. Because lx[0]
        // is 0 at this point, needZero holds whenever 0 is below eps and no later lux equals eps
        // exactly.
        float eps = MathUtil.toLinear(-5.0f);
        if (lx[0] < eps) {
            needZero = true;
            for (int i = 1; i < lx.length; ++i) {
                if (lx[i] == eps) {
                    needZero = false;
                    break;
                }
            }
        }

        // When both conditions hold, the max calls below always pick toLinear(16) and 8000, so the
        // appended point is exactly (toLinear(16), 8000).
        boolean addHigh = nx[nx.length-1] < 8000.0f && lx[lx.length-1] < MathUtil.toLinear(16.0f);
        int extraPoints = (needZero ? 1 : 0) + (addHigh ? 1 : 0);

        float[] fullLx = lx;
        float[] fullNx = nx;
        if (extraPoints > 0) {
            // With needZero set, the original points shift right by one, which leaves slot 0 free
            // for the insertion step. An added top point takes the final slot.
            fullLx = new float[extraPoints + lx.length];
            System.arraycopy(lx, 0, fullLx, needZero ? 1 : 0, lx.length);
            fullNx = new float[extraPoints + nx.length];
            System.arraycopy(nx, 0, fullNx, needZero ? 1 : 0, nx.length);
        }
        if (addHigh) {
            fullLx[fullLx.length-1] = Math.max(MathUtil.toLinear(16.0f), lx[lx.length-1]);
            fullNx[fullNx.length-1] = Math.max(8000.0f, nx[lx.length-1]);
        }
        if (needZero) {
            int i = 0;
            // Example: lx [0, a, b], with a above eps and no top point, gives [_, 0, a, b]. The
            // loop moves 0 into slot 0 and stops at i = 1, which becomes eps and keeps nits nx[0],
            // so the curve is flat from 0 to eps. The length-2 bound keeps the last slot
            // untouched.
            while (i < fullLx.length-2 && fullLx[i+1] < eps) {
                fullLx[i] = fullLx[i+1];
                fullNx[i] = fullNx[i+1];
                ++i;
            }
            fullLx[i] = eps;
        }

        Spline spline = Spline.create(fullLx, fullNx);

        // Resample the curve at 43 evenly spaced points from -5 to 16.
        float slx = -5.0f;
        int size = 43;
        float[] lx2 = new float[size];
        for (int i = 0; i < size; ++i) {
            // The step is 21 / 42 = 0.5, so entry i is -5 + 0.5 times i: index 0 is -5, index 10
            // is 0 and index 42 is 16.
            lx2[i] = slx + i * 21.0f / Math.max(1, 42);
        }

        float[] nx2 = new float[lx2.length];
        for (int i = 0; i < nx2.length; ++i) {
            // The returned luxPoints stay on the -5..16 scale while the spline's knots are linear
            // lux; createInterpolator and the trainer convert back with toLinear.
            float evaluatelx = MathUtil.toLinear(lx2[i]);
            nx2[i] = spline.evaluate(evaluatelx);
        }
        BrightnessCurve result = new BrightnessCurve(lx2, nx2);
        // A newly saved curve makes later calls return at the early exit above, and every valid
        // model's training-iteration count restarts at 0.
        if (overridePoints == null) {
            ((LoggingApi) ((LoggingApi) logger.atInfo())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/DeviceCurves", "saveDeviceCurve", 39, "DeviceCurves.java"))
                    .log("Saving global curve");
            String save = result.serialize();
            prefs.edit().putString("pref_global_curve_points", save).apply();
            List modelIds = Preferences.VALID_MODEL_IDS;
            int count = ((ArrayBackedList) modelIds).size;
            for (int i = 0; i < count; i++) {
                int id = (Integer) modelIds.get(i);
                prefs.edit().putInt(Preferences.getTrainingIterationsKey(id, ""), 0).apply();
            }
        }
        return result;
    }

    /**
     * Converts the resolved grid back to linear lux with toLinear and pairs it with the resampled
     * nits. A first call may also persist the curve through resolveCurve.
     */
    public final Spline createInterpolator() {
        BrightnessCurve resolved = this.resolveCurve();
        float[] lx = resolved.luxPoints;
        float[] slx = new float[lx.length];
        for (int i = 0; i < lx.length; ++i) {
            slx[i] = MathUtil.toLinear(lx[i]);
        }
        LogXSpline spline = new LogXSpline(slx, resolved.nitsPoints);
        return spline;
    }

}
