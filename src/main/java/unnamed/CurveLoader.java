/*
 * Supplies the global brightness curve, reading it from preferences when one was saved and
 * otherwise generating it from the device's default curve. Generation checks the default curve and
 * pads it with a low-lux and a high-lux point where needed. It fits a spline, resamples it at
 * fixed log-lux steps and saves the result under the same preference key. It also resets every
 * allowed model id's training-iteration count to 0. getSpline turns the stored exponents back into
 * lux and fits a log spline, so each call reads preferences and may trigger generation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

public final class CurveLoader {
    private final BrightnessConfigHelper deviceCurves;
    private final CurveStorage storage;

    /**
     * storage must be a PrefsStore, since it is cast here and below. A saved string that parses to
     * fewer than two arrays still gives a non-null curve with empty arrays, so generation is
     * skipped.
     */
    public final SerializedCurve getCurve() {
        SharedPreferences prefs = ((PrefsStore) this.storage).prefs;
        String savedPoints = prefs.getString("pref_global_curve_points", null);
        SerializedCurve curve;

        if (savedPoints != null) {
            curve = new SerializedCurve(savedPoints);
        } else {
            curve = null;
        }

        if (curve != null) {
            return curve;
        } else {
            CurvePoints deviceCurve = this.deviceCurves.getDefaultCurve();
            // The default curve is logged and thrown when it is null, when either array is null or
            // the lengths differ, when it has fewer than two points, or when its first lux is not
            // 0.
            if (deviceCurve == null) {
                Log.e("Zebedee-DeviceCurves", "Turbo installed on a device without a default curve.");
                throw new IllegalStateException("Turbo installed on a device without a default curve.");
            } else if (deviceCurve.lux != null && deviceCurve.nits != null && deviceCurve.lux.length == deviceCurve.nits.length) {
                int pointCount = deviceCurve.lux.length;
                if (pointCount < 2) {
                    String curveText = String.valueOf(deviceCurve);
                    StringBuilder logText = new StringBuilder(curveText.length() + 36);
                    logText.append("Brightness curve with only 1 point, ").append(curveText);
                    Log.e("Zebedee-DeviceCurves", logText.toString());
                    String messageCurveText = String.valueOf(deviceCurve);
                    StringBuilder message = new StringBuilder(messageCurveText.length() + 36);
                    message.append("Brightness curve with only 1 point, ").append(messageCurveText);
                    throw new IllegalStateException(message.toString());
                } else if (deviceCurve.lux[0] != 0.0F) {
                    String curveText = String.valueOf(deviceCurve);
                    StringBuilder logText = new StringBuilder(curveText.length() + 45);
                    logText.append("Brightness lux points don't start from zero, ").append(curveText);
                    Log.e("Zebedee-DeviceCurves", logText.toString());
                    String messageCurveText = String.valueOf(deviceCurve);
                    StringBuilder message = new StringBuilder(messageCurveText.length() + 45);
                    message.append("Brightness lux points don't start from zero, ").append(messageCurveText);
                    throw new IllegalStateException(message.toString());
                } else {
                    // Extend the default curve down to exp(-5) and up to exp(16) lux where it falls short.
                    float minLux = CurveUtils.exp(-5.0F);
                    boolean addMinLux;
                    // After the checks lux[0] is 0, below exp(-5), so a low point is added unless
                    // a later lux equals exp(-5) exactly.
                    if (deviceCurve.lux[0] < minLux) {
                        addMinLux = true;
                        for (int i = 1; i < deviceCurve.lux.length; i++) {
                            if (deviceCurve.lux[i] == minLux) {
                                addMinLux = false;
                                break;
                            }
                        }
                    } else {
                        addMinLux = false;
                    }

                    boolean addMaxLux;
                    // A high point is added only when the last nits are under 8000 and the last
                    // lux under exp(16), so the max calls below always give exp(16) and 8000.
                    if (deviceCurve.nits[deviceCurve.nits.length - 1] < 8000.0F && deviceCurve.lux[deviceCurve.lux.length - 1] < CurveUtils.exp(16.0F)) {
                        addMaxLux = true;
                    } else {
                        addMaxLux = false;
                    }

                    // offset shifts the copied points one slot right when a low point is added,
                    // freeing slot 0; patchLen counts the extra slots.
                    int offset = 0;
                    int patchLen = 0;
                    if (addMinLux) {
                        offset = 1;
                        patchLen = 0 + 1;
                    }

                    if (addMaxLux) {
                        patchLen += 1;
                    }

                    float[] patchedLux;
                    float[] patchedNits;
                    if (patchLen > 0) {
                        float[] sourceLux = deviceCurve.lux;
                        patchedLux = new float[sourceLux.length + patchLen];
                        System.arraycopy(sourceLux, 0, patchedLux, offset, sourceLux.length);
                        float[] sourceNits = deviceCurve.nits;
                        patchedNits = new float[sourceNits.length + patchLen];
                        System.arraycopy(sourceNits, 0, patchedNits, offset, sourceNits.length);
                    } else {
                        patchedLux = deviceCurve.lux;
                        patchedNits = deviceCurve.nits;
                    }

                    if (addMaxLux) {
                        patchedLux[patchedLux.length - 1] = Math.max(CurveUtils.exp(16.0F), deviceCurve.lux[deviceCurve.lux.length - 1]);
                        patchedNits[patchedNits.length - 1] = Math.max(8000.0F, deviceCurve.nits[deviceCurve.nits.length - 1]);
                    }

                    // Shifts the leading points below exp(-5) one slot left and puts exp(-5) in
                    // the first slot whose next value is not below it; that slot keeps the nits of
                    // the point before it. Example: lux [0, 0.001, 1, 10] becomes [0, 0.001,
                    // exp(-5), 1, 10, exp(16)], repeating the 0.001 nits. The bound length - 2
                    // keeps the loop off the last slot.
                    if (addMinLux) {
                        int index;
                        for (index = 0; index < patchedLux.length - 2; index++) {
                            float nextLux = patchedLux[index + 1];
                            if (!(nextLux < minLux)) {
                                break;
                            }

                            patchedLux[index] = nextLux;
                            patchedNits[index] = patchedNits[index + 1];
                        }

                        patchedLux[index] = minLux;
                    }

                    Spline boostedCurve = Spline.createSpline(patchedLux, patchedNits);
                    // Resample the curve at 43 evenly spaced points in log-lux space from -5 to 16.
                    float[] luxIncrements = new float[43];
                    float[] nitsValues = new float[43];

                    for (int i = 0; i < 43; i++) {
                        // The step is 21 / 42 = 0.5, giving -5, -4.5, ..., 16; these stay as
                        // exponents and only the spline input is exponentiated.
                        luxIncrements[i] = (float) i * 21.0F / (float) Math.max(1, 42) + -5.0F;
                    }

                    for (int i = 0; i < 43; i++) {
                        nitsValues[i] = boostedCurve.evaluate(CurveUtils.exp(luxIncrements[i]));
                    }

                    SerializedCurve generatedCurve = new SerializedCurve(luxIncrements, nitsValues);
                    CurveStorage curveStorage = this.storage;
                    String serialized = generatedCurve.serialize();
                    PrefsStore prefsStore = (PrefsStore) curveStorage;
                    SharedPreferences storePrefs = prefsStore.prefs;
                    // Saving under the key read at the top means later calls return this curve
                    // without regenerating.
                    storePrefs.edit().putString("pref_global_curve_points", serialized).apply();

                    for (Integer modelId : (List<Integer>) PrefsStore.ALLOWED_IDS) {
                        int id = modelId;
                        SharedPreferences modelPrefs = prefsStore.prefs;
                        SharedPreferences.Editor editor = modelPrefs.edit();
                        String key = PrefsStore.totalTrainingIterationsKey(id);
                        SharedPreferences.Editor updated = editor.putInt(key, 0);
                        updated.apply();
                    }

                    return generatedCurve;
                }
            } else {
                String curveText = String.valueOf(deviceCurve);
                StringBuilder logText = new StringBuilder(curveText.length() + 35);
                logText.append("Brightness curve lux/nits invalid. ").append(curveText);
                Log.e("Zebedee-DeviceCurves", logText.toString());
                String messageCurveText = String.valueOf(deviceCurve);
                StringBuilder message = new StringBuilder(messageCurveText.length() + 35);
                message.append("Brightness curve lux/nits invalid. ").append(messageCurveText);
                throw new IllegalStateException(message.toString());
            }
        }
    }

    /**
     * Stored lux values are exponents, so each goes back through exp before the log spline is
     * fitted against the stored nits.
     */
    public final Spline getSpline() {
        SerializedCurve curve = this.getCurve();
        float[] linearLux = new float[curve.lux.length];
        int i = 0;

        for (int count = curve.lux.length; i < count; ++i) {
            float lux = curve.lux[i];
            linearLux[i] = CurveUtils.exp(lux);
        }

        return Spline.createLogSpline(linearLux, curve.nits);
    }

    public CurveLoader(BrightnessConfigHelper helper, CurveStorage storage) {
        this.deviceCurves = helper;
        this.storage = storage;
    }
}
