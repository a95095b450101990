/*
 * Learns a personal brightness curve from slider interactions by adjusting the nits at the fixed
 * lux grid of the resolved global curve. The constructor takes that grid, the default curve's
 * interpolator and per-segment ratio bounds. train reloads a saved model that matches the grid,
 * applies each new interaction as a Gaussian-weighted nudge, re-clamps neighbouring points, and
 * stores the model and a resume hash. buildModel turns the stored string, or a snapshot of the
 * current points, into ControlPoints.
 */
package unnamed;

import java.util.List;

public final class MonotonicGaussianTrainer implements OfflineModelTrainer {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/model/MonotonicGaussianOfflineModel");
    private final BrightnessEventSink metrics;
    private final PreferenceStore preferences;
    private final BrightnessCurveResolver curveResolver;
    /**
     * Built once from the default curve and never changed; train uses it only to reject outliers.
     */
    private final Spline interpolator;
    private final float[] luxPoints;
    private final MathUtil mathUtil = new MathUtil((byte[]) null);
    /**
     * Per-segment bounds on the ratio nits[i+1] / nits[i]: train clamps with maxIncrease as the
     * lower ratio and maxDecrease as the upper one.
     */
    private final float[] maxIncrease;
    private final float[] maxDecrease;
    /**
     * This is the resolved curve's own array, which train changes in place, so learned values
     * carry over between calls on one instance.
     */
    private float[] nitsPoints;

    public MonotonicGaussianTrainer(
            BrightnessEventSink metrics,
            PreferenceStore preferences,
            BrightnessCurveResolver resolver
    ) {
        this.metrics = metrics;
        this.preferences = preferences;
        this.curveResolver = resolver;
        this.interpolator = resolver.createInterpolator();
        BrightnessCurve curve = resolver.resolveCurve();
        luxPoints = curve.luxPoints;
        nitsPoints = curve.nitsPoints;
        maxIncrease = new float[luxPoints.length - 1];
        maxDecrease = new float[luxPoints.length - 1];
        for (int i = 0; i < luxPoints.length - 1; ++i) {
            // On the 43-point grid, the first ten segments start below 0 and get 10% of the
            // default curve's toLog nits step; the rest get 25%.
            float ratio = luxPoints[i] < 0 ? 0.10f : 0.25f;
            maxIncrease[i] = MathUtil.toLinear(ratio * (MathUtil.toLog(nitsPoints[i+1]) - MathUtil.toLog(nitsPoints[i])));
            maxDecrease[i] = ControlPoints.lumaDelta(MathUtil.toLinear(luxPoints[i+1]), MathUtil.toLinear(luxPoints[i]));
            // The minimum keeps each lower ratio bound no larger than its upper bound, so every
            // clamp range in train is ordered.
            maxIncrease[i] = Math.min(maxIncrease[i], maxDecrease[i]);
        }
    }

    /**
     * Converts lux back with toLinear, which matches the buildCurve output that train compares
     * against the grid.
     */
    private ControlPoints snapshotModel() {
        ControlPoints controlPoints = new ControlPoints(this.curveResolver, this.metrics);
        int i = luxPoints.length;
        while (--i >= 0) {
            controlPoints.addPoint(MathUtil.toLinear(luxPoints[i]), nitsPoints[i]);
        }
        return controlPoints;
    }

    @Override
    public final int getMaxSamples() {
        return 100;
    }

    @Override
    public final int getModelId() {
        return 6;
    }

    @Override
    public final ControlPoints buildModel() {
        PreferenceStore prefs = this.preferences;
        // On first use the current points are stored; after that the stored string is always
        // parsed, so fresh and reloaded models take the same path.
        String serialized = prefs.getString("monotonic-gaussian-model");
        if (serialized.isEmpty()) {
            ControlPoints controlPoints = this.snapshotModel();
            serialized = controlPoints.toString();
            prefs.putString("monotonic-gaussian-model", serialized);
        }

        ControlPoints controlPoints2 = new ControlPoints(
                serialized, this.curveResolver, metrics);
        return controlPoints2;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void train(List interactions) {
        PreferenceStore prefs = this.preferences;
        String serialized = prefs.getString("monotonic-gaussian-model");
        int lastIndex = 0;
        // A stored model replaces the working points only if its curve has one point per grid
        // entry and each lux is within 0.001 of toLinear of the grid value. Otherwise training
        // continues from the current nitsPoints, with no remembered hash.
        boolean priorIsValid = !serialized.isEmpty();
        if (priorIsValid) {
            BrightnessCurveResolver resolver = this.curveResolver;
            BrightnessEventSink metrics = this.metrics;
            ControlPoints controlPoints = new ControlPoints(serialized, resolver, metrics);
            CurvePoints result = controlPoints.buildCurve(false, 0.0f);
            float[] lx = result.lux;
            float[] nx = result.nits;
            if (nx.length != lx.length) {
                priorIsValid = false;
            } else if (nx.length != luxPoints.length) {
                priorIsValid = false;
            } else {
                int i = 0;
                while (i < lx.length) {
                    float x = luxPoints[i];
                    x = MathUtil.toLinear(x);
                    if (Math.abs(lx[i] - x) > 0.001) {
                        priorIsValid = false;
                        break;
                    }
                    ++i;
                }
                if (priorIsValid) {
                    System.arraycopy(nx, 0, nitsPoints, 0, luxPoints.length);

                    String lastInteractionHash = prefs.getString("monotonic-gaussian-model-interaction-hash");
                    if (lastInteractionHash != null) {
                        try {
                            lastIndex = Integer.parseInt(lastInteractionHash);
                        } catch (NumberFormatException ignored) {
                            // keeps 0
                        }
                    }
                }
            }
        }
        // Train only on interactions newer than the last one already trained on.
        int startIndex = interactions.size() - 1;
        // The loop runs from startIndex down to 0, and index 0's hash is what gets saved, so only
        // entries before the stored hash's position are new. Example: 5 entries with the stored
        // hash at index 3 train indices 2, 1 and 0; no match trains all 5; a match at index 0
        // trains none.
        for (int n = 0; n < interactions.size(); n++) {
            if (((SliderInteraction) interactions.get(n)).getInteractionHash() == lastIndex) {
                startIndex = n - 1;
                break;
            }
        }
        float step = prefs.getRelativeStepSize();
        ((LoggingApi) ((LoggingApi) logger.atFine())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/MonotonicGaussianOfflineModel", "train", 139, "MonotonicGaussianOfflineModel.java"))
                .log("Training the model on %d slider interactions.", startIndex + 1);
        int index = startIndex;
        while (0 <= index) {
            SliderInteraction sliderInteraction = (SliderInteraction) interactions.get(index);
            if (!sliderInteraction.isDefaultConfig()) {
                ((LoggingApi) ((LoggingApi) logger.atFine())
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/MonotonicGaussianOfflineModel", "train", 143, "MonotonicGaussianOfflineModel.java"))
                        .log("Skipping non-nits interaction: %s", sliderInteraction);
            } else {
                ((LoggingApi) ((LoggingApi) logger.atFine())
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/MonotonicGaussianOfflineModel", "train", 146, "MonotonicGaussianOfflineModel.java"))
                        .log("Training with %s", sliderInteraction);
                BrightnessSample sample = sliderInteraction.getSample();
                float lux = sample.getBrightness();
                float oldVal = sliderInteraction.getOldValue();
                float newVal = sliderInteraction.getNewValue();
                float logLux = MathUtil.toLog(lux);
                // Outliers are judged against the fixed default curve, not the learned one, so
                // this filter does not shift as training proceeds.
                float interpolatorAtSlider = interpolator.evaluate(lux);
                if (MathUtil.isOutlier(oldVal, interpolatorAtSlider)) {
                    ((LoggingApi)((LoggingApi)logger.atFinest())
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/MonotonicGaussianOfflineModel", "step", 175, "MonotonicGaussianOfflineModel.java"))
                            .log("Ignoring outlier at %d lux: %f / %f", (int) lux, oldVal, interpolatorAtSlider);
                    metrics.onOutlierIgnored();
                } else {
                    // Rebuilt for each interaction because earlier ones change nitsPoints; the
                    // grid values are compared with toLog(lux), so it is evaluated at logLux.
                    Spline modelInterpolator = Spline.create(luxPoints, nitsPoints);
                    float modelDelta = modelInterpolator.evaluate(logLux);
                    float change = MathUtil.stepDelta(newVal, oldVal, step);
                    float desiredValue = oldVal + change;
                    float deltaSign = Math.signum(change);
                    float currentDelta;

                    // Example: if the slider rises to a target of 100 while the model already
                    // gives 120, the delta is 0 and nothing trains; if the model gives 90, the
                    // delta is stepDelta(100, 90, step).
                    if (modelDelta >= desiredValue && deltaSign >= 0.0f || modelDelta <= desiredValue && deltaSign <= 0.0f) {
                        currentDelta = 0.0f;
                    } else {
                        currentDelta = MathUtil.stepDelta(desiredValue, modelDelta, step);
                    }

                    if (currentDelta != 0.0f) {
                        metrics.onTrainedSliderEvent();
                        int closestIdx = 0;
                        float closestDist = Float.POSITIVE_INFINITY;

                        for (int idx = 0; idx < luxPoints.length; ++idx) {
                            float dist = Math.abs(logLux - luxPoints[idx]);
                            // Points nearer the interaction's lux get a larger share of the delta;
                            // the same pass finds the nearest grid point, which anchors the clamps
                            // below.
                            nitsPoints[idx] += MathUtil.gaussian(dist, 1.0f) * currentDelta;
                            if (dist < closestDist) {
                                closestDist = dist;
                                closestIdx = idx;
                            }
                        }
                        Checks.checkState(closestIdx >= 0 && closestIdx < luxPoints.length);
                        nitsPoints[closestIdx] = Math.max(nitsPoints[closestIdx], 1f);
                        float min;
                        float max;
                        int j = closestIdx;
                        // Each sweep clamps a point against its already-clamped inner neighbour,
                        // moving outward from the anchor, so adjacent ratios end inside their
                        // bounds; a result equal to a bound is counted as clipping.
                        while (j > 0) {
                            min = nitsPoints[j] / maxDecrease[j - 1];
                            max = nitsPoints[j] / maxIncrease[j - 1];
                            float delta = MathUtil.clamp(nitsPoints[j - 1], min, max);
                            if (delta == min) {
                                metrics.onClippedAtMin();
                            } else if (delta == max) {
                                metrics.onClippedAtMax();
                            }
                            nitsPoints[--j] = delta;
                        }
                        j = closestIdx;
                        while (j < luxPoints.length - 1) {
                            min = nitsPoints[j] * maxIncrease[j];
                            max = nitsPoints[j] * maxDecrease[j];
                            float delta = MathUtil.clamp(nitsPoints[j + 1], min, max);
                            if (delta == min) {
                                metrics.onClippedAtMin();
                            } else if (delta == max) {
                                metrics.onClippedAtMax();
                            }
                            nitsPoints[++j] = delta;
                        }
                    } else {
                        ((LoggingApi)((LoggingApi)logger.atFinest())
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/MonotonicGaussianOfflineModel", "step", 185, "MonotonicGaussianOfflineModel.java"))
                                .log("Ignoring zero delta");
                        ((MetricsRecorder) metrics).logEvent("ignored_zero_delta");
                    }
                }
            }
            --index;
        }
        // The model is saved even when nothing trained, and the first entry's hash marks where the
        // next call resumes.
        prefs.putString("monotonic-gaussian-model", snapshotModel().toString());
        if (!interactions.isEmpty()) {
            prefs.putString("monotonic-gaussian-model-interaction-hash", Integer.toString(((SliderInteraction) interactions.get(0)).getInteractionHash()));
        }
    }
}
