/*
 * Predicts how long the battery will last before it is discharged. Each prediction first asks the
 * provider for a remaining-time model and installs it if its version differs from the current one,
 * closing the old model. With a model loaded, it reads the model's input names, builds the inputs
 * from battery-history trends, runs the model and scales the output into milliseconds. With no
 * model, it asks the legacy model. Any throwable during this also falls back to the legacy
 * prediction. Status always comes from the legacy model.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import android.util.ArrayMap;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

/**
 * Discharge learning model that predicts the time to discharge with the
 * remaining-time ML model when one is available and falls back to the
 * legacy model otherwise.
 */
public final class DischargeLearningModelImpl extends DischargeModelBase {

    /**
     * Static, so one lock orders model swaps, predictions and version reads across all instances,
     * although currentModel belongs to each instance.
     */
    private static final Object modelLock = new Object();
    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName(
                    "com/google/android/apps/turbo/model/DischargeLearningModelImpl");

    private final Context context;
    private final BatteryHistorySource historySource;
    private final RemainingTimeModelProvider modelProvider;
    private final LegacyModelSource legacyModelSource;

    /**
     * Null while the provider has no model; predictions and the version then come from the legacy
     * source.
     */
    private RemainingTimeModel currentModel;

    public DischargeLearningModelImpl(
            BatteryHistorySource historySource,
            RemainingTimeModelProvider modelProvider,
            LegacyModelSource legacyModelSource,
            Context context
    ) {
        super();
        // getClass() acts as a null check and throws NullPointerException for a null argument;
        // context and legacyModelSource are not checked.
        historySource.getClass();
        modelProvider.getClass();
        this.context = context;
        this.historySource = historySource;
        this.legacyModelSource = legacyModelSource;
        this.modelProvider = modelProvider;

        synchronized (modelLock) {
            // May stay null; predictTimeToDischarge asks the provider again on every call.
            currentModel = modelProvider.getModel();
        }
    }

    // ------------------------------------------------------------------
    // DischargeModel
    // ------------------------------------------------------------------

    @Override
    protected double computeOffset(DischargeSample sample) {
        // This model adds no offset.
        return 0.0;
    }

    @Override
    public DischargeStats getStatus() {
        DischargeStats result = legacyModelSource.getModel().getStatus();
        // Throws NullPointerException if the legacy model returns no status.
        result.getClass();
        return result;
    }

    @Override
    public DischargePrediction predictTimeToDischarge(long timestamp, int modelId) {
        Object result;
        try {
            synchronized (modelLock) {
                RemainingTimeModel newModel = modelProvider.getModel();
                if (newModel != null) {
                    String newVersion = newModel.version;
                    RemainingTimeModel oldModel = currentModel;
                    String oldVersion = oldModel != null ? oldModel.version : null;
                    // Compared by version string, so a different object with the same version is
                    // ignored and the model in use is kept; areEqual accepts null versions on
                    // either side.
                    if (!Intrinsics.areEqual(newVersion, oldVersion)) {
                        RemainingTimeModel previousModel = currentModel;
                        if (previousModel != null) {
                            // Closed before the swap, so the old model is not used after this
                            // point.
                            previousModel.close();
                        }
                        currentModel = newModel;
                        ((LoggingApi) logger.atConfig()
                                .withInjectedLogSite(
                                        "com/google/android/apps/turbo/model/DischargeLearningModelImpl",
                                        "updateRemainingTimeModel$<anonymous>", 115,
                                        "DischargeLearningModelImpl.kt"))
                                .log("newRemainingTimeModel: %s", newVersion);
                    }
                }
            }

            Object resultOrLegacy;
            synchronized (modelLock) {
                RemainingTimeModel model = currentModel;
                if (model == null) {
                    // Fall back to legacy discharge model
                    resultOrLegacy = legacyModelSource.getModel().predictTimeToDischarge(timestamp, modelId);
                } else {
                    BatteryHistorySource source = historySource;

                    // Map each model input name to its input index
                    Map attributionMap;
                    synchronized (model.lock) {
                        ModelInterpreter usageStatsData = model.interpreter;
                        // Half-open range 0 until inputCount, one index per model input.
                        IndexRange allAppIds = RangesKt.until(0, usageStatsData.getInputCount());
                        ArrayList<AppUsagePair> appUsageDescriptions =
                                new ArrayList<>(ListUtils.sizeOrDefault(allAppIds));

                        IndexIterator iterator = allAppIds.iterator();
                        while (iterator.hasNext) {
                            int id = iterator.nextIndex();
                            // Anything thrown while reading tensor names is caught below and leads
                            // to the legacy fallback.
                            usageStatsData.checkNotClosed();
                            String packageName = usageStatsData.wrapper.getInputTensor(id).name();
                            appUsageDescriptions.add(
                                    new AppUsagePair(packageName, id));
                        }

                        // Sized for the number of names, never below 16.
                        int capacity = RangesKt.coerceAtLeast(
                                MapsKt.mapCapacity(
                                        ListUtils.sizeOrDefault(appUsageDescriptions)), 16);
                        // Maps each input name to its tensor index. If two inputs share a name the
                        // later index wins, so the map, and with it the inputs array, can be
                        // shorter than the model's input count.
                        attributionMap = new LinkedHashMap<>(capacity);
                        for (AppUsagePair pair : appUsageDescriptions) {
                            AppUsagePair copy = new AppUsagePair(pair.first, pair.second);
                            attributionMap.put(copy.first, copy.second);
                        }
                    }

                    Instant instant = Instant.ofEpochMilli(timestamp);
                    ZoneId zoneId = ZoneId.systemDefault();
                    // The timestamp is read in the system default zone and passed to the trend
                    // loader.
                    ZonedDateTime zonedDateTime = instant.atZone(zoneId);
                    zonedDateTime.getClass();

                    Context context = this.context;
                    int percentage = BatteryUtil.getBatteryLevel(context);
                    long currentTimeMs = System.currentTimeMillis();
                    // The history window ends at the wall-clock time now, not at the timestamp
                    // argument.
                    long startTimeMs = MessageBuilder.historyStart(currentTimeMs);

                    // Each trend is turned into a map entry by the lambda that holds
                    // attributionMap. If two entries have the same key, toMap keeps the later one.
                    Map inputValues =
                            MapsKt.toMap(
                                    SequencesKt.map(
                                            source.loadTrends(startTimeMs, currentTimeMs, percentage, zonedDateTime, modelId),
                                            new DispatchLambda(attributionMap, 19)));
                    int size = attributionMap.size();
                    Object[] inputs = new Object[size];
                    for (int index = 0; index < size; index++) {
                        // Looked up by integer position, so any index without an entry stays null
                        // in inputs.
                        inputs[index] = inputValues.get(index);
                    }

                    // Output 0 gets a scratch 1x1 buffer that is never read; output 1 is the
                    // prediction read below.
                    Map outputs = new ArrayMap();
                    float[][] prediction = new float[1][1];
                    outputs.put(0, new float[1][1]);
                    outputs.put(1, prediction);

                    // predictTime covers only model.run, in milliseconds.
                    long startTimeMsPredict = System.currentTimeMillis();
                    model.run(inputs, outputs);

                    long predictTime = System.currentTimeMillis() - startTimeMsPredict;
                    // Scaled by 1000 and later truncated to long, so an output of 1.5 becomes
                    // 1500.
                    float timeMs = prediction[0][0] * 1000.0f;

                    LoggingApi predLog = (LoggingApi) logger.atFine()
                            .withInjectedLogSite(
                                    "com/google/android/apps/turbo/model/DischargeLearningModelImpl",
                                    "predictTimeToDischargeLocked$<anonymous>", 99,
                                    "DischargeLearningModelImpl.kt");
                    predLog.log("prediction result %s", (long) timeMs);

                    // This takes modelLock again, which is fine because synchronized is reentrant.
                    String version = getModelVersion();
                    resultOrLegacy = new DischargePrediction(version, (long) timeMs, predictTime);
                }
            }
            result = resultOrLegacy;
        } catch (Throwable t) {
            // Throwable is caught, errors included, and stored as a failure result.
            result = ResultKt.createFailure(t);
        }

        Throwable failure;
        if ((failure = ResultHelpers.exceptionOrNull(result)) != null) {
            ((LoggingApi) ((LoggingApi) logger.atWarning())
                    .withCause(failure)
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/model/DischargeLearningModelImpl",
                            "doPredictTimeToDischarge$<anonymous>", 67,
                            "DischargeLearningModelImpl.kt"))
                    .log("doPredictTimeToDischarge: fallback to legacy method");
            // This legacy call runs outside the try, so an exception from it reaches the caller.
            result = legacyModelSource.getModel().predictTimeToDischarge(timestamp, modelId);
        }

        // On success, result holds either the ML prediction or the legacy one.
        return (DischargePrediction) result;
    }

    @Override
    public String getModelVersion() {
        synchronized (modelLock) {
            RemainingTimeModel model = currentModel;
            if (model != null) {
                // The ML version is combined with "ml/" so it can be told apart from a legacy
                // version string.
                return MessageBuilder.withPrefix(model.version, "ml/");
            } else {
                return legacyModelSource.getModel().getModelVersion();
            }
        }
    }

    @Override
    public void onSample(DischargeSample sample) {
        // No-op in this implementation.
    }
}
