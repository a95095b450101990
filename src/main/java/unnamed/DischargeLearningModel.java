/*
 * Predicts the remaining discharge time with a learned model, falling back to the battery history
 * manager's estimate series. Each prediction first asks the loader for its model and swaps it in
 * when the name differs. It then resolves the interpreter's input names to tensor indices and
 * builds features through the Wrapper. The features are placed by index, the model is run, and its
 * output is scaled. Model swaps and inference both happen under one static lock. Any throwable
 * during the prediction turns into a fallback to the legacy estimate.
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
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class DischargeLearningModel extends MinModeFeatureBase {
    private final Context context;
    /**
     * Guarded by MODEL_LOCK; null means the legacy estimate series answers getName and getRuleAt.
     */
    private RemainingTimeModel currentModel;
    private final Wrapper featureSource;
    private final RemainingTimeModelLoader modelSource;
    private final BatteryHistoryManager legacyModel;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/model/DischargeLearningModelImpl");
    /**
     * Static, so all instances of this class share one monitor for model swaps, name reads and
     * inference.
     */
    private static final Object MODEL_LOCK = new Object();

    /**
     * Rejects a null wrapper through getClass; if the loader returns null here, the legacy path
     * stays active until a later getRuleAt finds a model.
     */
    public DischargeLearningModel(Wrapper wrapper, RemainingTimeModelLoader remainingTimeModelLoader, BatteryHistoryManager batteryHistoryManager, Context context) {
        wrapper.getClass();
        this.featureSource = wrapper;
        this.modelSource = remainingTimeModelLoader;
        this.legacyModel = batteryHistoryManager;
        this.context = context;
        synchronized (MODEL_LOCK) {
            this.currentModel = remainingTimeModelLoader.getModel();
        }
    }

    @Override // unnamed.MinModeFeatureBase
    protected final double computeOffset(Interval interval) {
        return 0.0d;
    }

    @Override // unnamed.MinModeFeatureBase
    public final DischargeModelProto toProto() {
        // Serialization always comes from the legacy series, even while a learned model is active.
        DischargeModelProto proto = this.legacyModel.getEstimateSeries().toProto();
        proto.getClass();
        return proto;
    }

    @Override
    public final String getName() {
        String name;
        synchronized (MODEL_LOCK) {
            RemainingTimeModel model = this.currentModel;
            // The name is read under MODEL_LOCK so that it matches whichever model is current at
            // that moment.
            if (model != null) {
                name = Utils.concatReversed(model.modelName, "ml/");
            } else {
                name = this.legacyModel.getEstimateSeries().getName();
            }
        }
        return name;
    }

    // Falls back to the legacy estimate when the learned model fails.
    @Override
    public final PredictionResult getRuleAt(long j, int i) {
        Object obj;
        try {
            // Refresh step: the loader is consulted on every prediction, and the held model is
            // replaced only when the names differ; equal names keep the existing instance.
            Object obj3 = MODEL_LOCK;
            synchronized (obj3) {
                RemainingTimeModel model = this.modelSource.getModel();
                if (model != null) {
                    String str = model.modelName;
                    RemainingTimeModel remainingTimeModel = this.currentModel;
                    if (!Intrinsics.areEqual(str, remainingTimeModel != null ? remainingTimeModel.modelName : null)) {
                        RemainingTimeModel remainingTimeModel2 = this.currentModel;
                        if (remainingTimeModel2 != null) {
                            // The outgoing model is closed while MODEL_LOCK is held, and inference
                            // also runs under that lock, so no caller of this class can be using
                            // it at that point.
                            remainingTimeModel2.close();
                        }
                        this.currentModel = model;
                        ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/model/DischargeLearningModelImpl", "updateRemainingTimeModel", 115, "DischargeLearningModelImpl.kt")).log("newRemainingTimeModel: %s", str);
                    }
                }
            }
            // The lock is released between the two blocks, so currentModel is read again here and
            // may already be a model swapped in by another thread.
            synchronized (obj3) {
                RemainingTimeModel remainingTimeModel3 = this.currentModel;
                if (remainingTimeModel3 == null) {
                    obj = this.legacyModel.getEstimateSeries().getRuleAt(j, i);
                } else {
                    Wrapper wrapper = this.featureSource;
                    Map map;
                    // Under the model's own lock, maps each input tensor name to its position from
                    // 0 to getInputCount()-1; for example, inputs named a, b and c give {a=0, b=1,
                    // c=2}.
                    synchronized (remainingTimeModel3.lock) {
                        TfLiteInterpreter tfLiteInterpreter = remainingTimeModel3.interpreter;
                        IntSpan intRange = RangesKt.until(0, tfLiteInterpreter.getInputCount());
                        int i2 = CollectionsKt.collectionSizeOrDefault(intRange, 10);
                        ArrayList arrayList = new ArrayList<>(i2);
                        IntStepIterator it = intRange.iterator();
                        while (it.hasNext) {
                            int nextInt = it.nextInt();
                            tfLiteInterpreter.allocateTensors();
                            String inputName = tfLiteInterpreter.inputs.getInput(nextInt).getName();
                            arrayList.add(new Pair(inputName, Integer.valueOf(nextInt)));
                        }
                        // A LinkedHashMap keeps the index order, and its capacity is at least 16.
                        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10)), 16);
                        map = new LinkedHashMap<>(capacity);
                        for (Pair pair2 : (ArrayList<Pair>) arrayList) {
                            Pair pair22 = new Pair(pair2.getFirst(), pair2.getSecond());
                            // If two inputs share a name, put keeps the later index.
                            map.put(pair22.getFirst(), pair22.getSecond());
                        }
                    }
                    // The request time j is read in the system default zone for the time features.
                    ZonedDateTime atZone = Instant.ofEpochMilli(j).atZone(ZoneId.systemDefault());
                    atZone.getClass();
                    int batteryPercent = BatteryUtils.getBatteryPercent(this.context);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Features cover the span from getPageStart(now) to now, with the current
                    // battery percent. IndexedInputMapper receives the name-to-index map, and the
                    // collected map2 is then read by Integer tensor index.
                    Map map2 = MapsKt.toMap(SequencesKt.map(wrapper.buildScheduledWork(CarAppSupport.getPageStart(currentTimeMillis), currentTimeMillis, batteryPercent, atZone, i), new IndexedInputMapper(map, 17)));
                    int size = map.size();
                    // Positional inputs: slot k holds map2's value for k, or null when no feature
                    // was produced for that index.
                    Object[] objArr = new Object[size];
                    for (int i3 = 0; i3 < size; i3++) {
                        objArr[i3] = map2.get(Integer.valueOf(i3));
                    }
                    // Two 1x1 float output buffers are created, under keys 0 and 1. Each loop runs
                    // exactly once, and only the buffer under key 1 (fArr) is read afterwards.
                    Map longArrayMap = new ArrayMap();
                    float[][] fArr = new float[1][];
                    for (int i4 = 0; i4 <= 0; i4++) {
                        fArr[i4] = new float[1];
                    }
                    Integer num = 0;
                    float[][] fArr2 = new float[1][];
                    for (int i5 = 0; i5 <= 0; i5++) {
                        fArr2[i5] = new float[1];
                    }
                    longArrayMap.put(num, fArr2);
                    longArrayMap.put(1, fArr);
                    // The elapsed time covers only the run call, not the feature building.
                    long currentTimeMillis2 = System.currentTimeMillis();
                    remainingTimeModel3.run(objArr, longArrayMap);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    // The raw output is multiplied by 1000 and then truncated toward zero by the
                    // long cast; for example, 2.5f gives 2500.
                    float f = fArr[0][0] * 1000.0f;
                    LoggingApi logRecord = (LoggingApi) LOGGER.atFine().withInjectedLogSite("com/google/android/apps/turbo/model/DischargeLearningModelImpl", "predictTimeToDischargeLocked", 99, "DischargeLearningModelImpl.kt");
                    long prediction = (long) f;
                    logRecord.log("prediction result %s", prediction);
                    // getName takes MODEL_LOCK again, which works because Java monitors are
                    // reentrant for the thread that already holds them.
                    String name = getName();
                    obj = new PredictionResult(name, prediction, currentTimeMillis3);
                }
            }
        } catch (Throwable th) {
            // Any throwable, including one from the legacy call inside the try, becomes a failure
            // value instead of propagating.
            obj = ResultKt.createFailure(th);
        }
        Throwable failure = LocalComputationTask.getFailure(obj);
        if (failure != null) {
            ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(failure).withInjectedLogSite("com/google/android/apps/turbo/model/DischargeLearningModelImpl", "doPredictTimeToDischarge", 67, "DischargeLearningModelImpl.kt")).log("doPredictTimeToDischarge: fallback to legacy method");
        }
        // On failure the legacy estimate is computed again here, outside the try, so an exception
        // thrown at this point reaches the caller.
        return (PredictionResult) (LocalComputationTask.getFailure(obj) != null ? this.legacyModel.getEstimateSeries().getRuleAt(j, i) : obj);
    }

    @Override // unnamed.MinModeFeatureBase
    public final void applyInterval(Interval interval) {
    }
}
