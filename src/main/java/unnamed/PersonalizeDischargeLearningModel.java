/*
 * Predicts the remaining discharge time with a personalized model, or falls back to the legacy
 * estimate series. On each prediction, the model is swapped when the loader's model name changes.
 * Features are built through the Wrapper and passed by name to the interpreter's "infer"
 * signature. The single output, "remaining_time", is scaled by 1000. Model swaps and inference
 * share one static lock, and any throwable turns into a legacy fallback.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.Map;
import android.util.ArrayMap;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class PersonalizeDischargeLearningModel extends MinModeFeatureBase {
    private final Context context;
    /**
     * Guarded by MODEL_LOCK; when it is null, the legacy series answers getName and getRuleAt.
     */
    private RemainingTimeModel currentModel;
    private final Wrapper featureSource;
    private final PersonalRemainingTimeLoader modelSource;
    private final BatteryHistoryManager legacyModel;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/model/PersonalizeDischargeLearningModelImp");
    /**
     * Shared by all instances of this class, and separate from the lock in DischargeLearningModel.
     */
    private static final Object MODEL_LOCK = new Object();

    /**
     * A null wrapper fails in getClass; the first model is loaded under the lock and may be null.
     */
    public PersonalizeDischargeLearningModel(Wrapper wrapper, PersonalRemainingTimeLoader personalRemainingTimeLoader, BatteryHistoryManager batteryHistoryManager, Context context) {
        wrapper.getClass();
        this.featureSource = wrapper;
        this.modelSource = personalRemainingTimeLoader;
        this.legacyModel = batteryHistoryManager;
        this.context = context;
        synchronized (MODEL_LOCK) {
            this.currentModel = personalRemainingTimeLoader.loadModel();
        }
    }

    @Override // unnamed.MinModeFeatureBase
    protected final double computeOffset(Interval interval) {
        return 0.0d;
    }

    @Override // unnamed.MinModeFeatureBase
    public final DischargeModelProto toProto() {
        // Serialization always uses the legacy series, whichever model is active.
        DischargeModelProto proto = this.legacyModel.getEstimateSeries().toProto();
        proto.getClass();
        return proto;
    }

    @Override
    public final String getName() {
        String str;
        synchronized (MODEL_LOCK) {
            RemainingTimeModel remainingTimeModel = this.currentModel;
            if (remainingTimeModel != null) {
                // Nothing separates the model and checkpoint names; model "m" with checkpoint "c"
                // gives "personalize/mc".
                str = "personalize/" + remainingTimeModel.modelName + remainingTimeModel.checkpointName;
            } else {
                str = this.legacyModel.getEstimateSeries().getName();
            }
        }
        return str;
    }

    // Falls back to the legacy estimate when the learned model fails.
    @Override
    public final PredictionResult getRuleAt(long j, int i) {
        Object obj;
        try {
            Object obj2 = MODEL_LOCK;
            synchronized (obj2) {
                // Only modelName is compared, so a new checkpoint under the same model name keeps
                // the current instance.
                RemainingTimeModel loadModel = this.modelSource.loadModel();
                if (loadModel != null) {
                    String str = loadModel.modelName;
                    RemainingTimeModel remainingTimeModel = this.currentModel;
                    if (!Intrinsics.areEqual(str, remainingTimeModel != null ? remainingTimeModel.modelName : null)) {
                        RemainingTimeModel remainingTimeModel2 = this.currentModel;
                        if (remainingTimeModel2 != null) {
                            // The old model is closed under MODEL_LOCK, which inference also
                            // holds, so it is not in use by this class.
                            remainingTimeModel2.close();
                        }
                        this.currentModel = loadModel;
                        ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/model/PersonalizeDischargeLearningModelImp", "updateRemainingTimeModel", 110, "PersonalizeDischargeLearningModelImp.kt")).log("newRemainingTimeModel: %s", str);
                    }
                }
            }
            synchronized (obj2) {
                // Read again after the lock was released, because another thread may have swapped
                // the model in between.
                RemainingTimeModel remainingTimeModel3 = this.currentModel;
                if (remainingTimeModel3 != null) {
                    Wrapper wrapper = this.featureSource;
                    ZonedDateTime atZone = Instant.ofEpochMilli(j).atZone(ZoneId.systemDefault());
                    atZone.getClass();
                    int batteryPercent = BatteryUtils.getBatteryPercent(this.context);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Features are keyed through NamedInputMapper and passed by name, so no tensor
                    // index lookup is needed.
                    Map map = MapsKt.toMap(SequencesKt.map(wrapper.buildScheduledWork(CarAppSupport.getPageStart(currentTimeMillis), currentTimeMillis, batteryPercent, atZone, i), new NamedInputMapper(3)));
                    Map longArrayMap = new ArrayMap();
                    float[][] fArr = new float[1][];
                    for (int i2 = 0; i2 <= 0; i2++) {
                        fArr[i2] = new float[1];
                    }
                    // A 1x1 output buffer is registered under "remaining_time"; the loop runs
                    // exactly once.
                    longArrayMap.put("remaining_time", fArr);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The lock order is MODEL_LOCK first, then the model's own lock.
                    synchronized (remainingTimeModel3.lock) {
                        remainingTimeModel3.interpreter.runSignature(map, longArrayMap, "infer");
                    }
                    // The elapsed time covers only the signature run.
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    // The output is multiplied by 1000 and then truncated toward zero; 1.25f gives
                    // 1250.
                    float f = fArr[0][0] * 1000.0f;
                    LoggingApi logRecord = (LoggingApi) LOGGER.atFine().withInjectedLogSite("com/google/android/apps/turbo/model/PersonalizeDischargeLearningModelImp", "predictTimeToDischargeLocked", 91, "PersonalizeDischargeLearningModelImp.kt");
                    long prediction = (long) f;
                    logRecord.log("prediction result %s", prediction);
                    String name = getName();
                    obj = new PredictionResult(name, prediction, currentTimeMillis3);
                } else {
                    obj = this.legacyModel.getEstimateSeries().getRuleAt(j, i);
                }
            }
        } catch (Throwable th) {
            // Any throwable, including one from the legacy call above, becomes a failure value.
            obj = ResultKt.createFailure(th);
        }
        Throwable failure = LocalComputationTask.getFailure(obj);
        if (failure != null) {
            ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(failure).withInjectedLogSite("com/google/android/apps/turbo/model/PersonalizeDischargeLearningModelImp", "doPredictTimeToDischarge", 63, "PersonalizeDischargeLearningModelImp.kt")).log("doPredictTimeToDischarge: fallback to legacy method");
        }
        // On failure the legacy series is called again outside the try, so a second exception
        // propagates to the caller.
        return (PredictionResult) (LocalComputationTask.getFailure(obj) != null ? this.legacyModel.getEstimateSeries().getRuleAt(j, i) : obj);
    }

    @Override // unnamed.MinModeFeatureBase
    public final void applyInterval(Interval interval) {
    }
}
