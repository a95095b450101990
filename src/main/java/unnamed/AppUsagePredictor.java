/*
 * Scores each recently used app with a bundled TensorFlow Lite model and turns the scores into
 * bucket entries inside an InferenceRequest message. snapshot loads eight days of usage stats and
 * builds per-app time, count and histogram features. It runs the interpreter once for all apps,
 * maps each score to bucket 10, 20, 30 or 40 against the thresholds in config, and then demotes
 * entries past the active and working-set limits. The request also carries the model selection, a
 * ModelConfig copy of the thresholds and limits, and the query time. close releases the
 * interpreter that snapshot runs, so call it only when no further snapshots are needed.
 */
package unnamed;

import android.content.Context;
import com.google.android.apps.turbo.R;
import com.google.android.apps.turbo.R;
import android.util.Log;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;

public final class AppUsagePredictor implements AppBucketSnapshots {
    private static final long ONE_HOUR_MILLIS = Duration.ofHours(1).toMillis();

    /** One week and one day. */
    public static final long MODEL_WINDOW_MILLIS = Duration.ofDays(8).toMillis();

    /**
     * Gives 192 hourly histogram slots: eight days divided by one hour.
     */
    private static final int HISTOGRAM_BUCKET_COUNT = (int) (MODEL_WINDOW_MILLIS / ONE_HOUR_MILLIS);

    private final AppUsageStatsLoader historyStore;
    private final BucketThresholds config;
    private final TfLiteInterpreter interpreter;

    public AppUsagePredictor(AppUsageStatsLoader historyStore, BucketThresholds config, Context context) {
        this.historyStore = historyStore;
        this.config = config;

        // The model is loaded from a raw resource once per predictor, and its interpreter stays
        // open until close.
        interpreter = new TfLiteInterpreter(
            DeviceInfoProvider.loadModel(context.getResources(), R.raw.aab_launch_timestamps_model_v1_tflite));
    }

    @Override
    public List getSnapshots() {
        return Collections.singletonList(snapshot(System.currentTimeMillis()));
    }

    @Override
    public void close() {
        interpreter.close();
    }

    @Override
    public TwoIntMessage getModelSelection() {
        MessageBuilder builder = TwoIntMessage.DEFAULT_INSTANCE.createBuilder();
        // The selection is always MODEL_LAUNCH_TS_EIGHT_DAYS_LITE; no flag is consulted.
        ModelType modelType = ModelType.MODEL_LAUNCH_TS_EIGHT_DAYS_LITE;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        TwoIntMessage message = (TwoIntMessage) builder.instance;
        message.modelId = modelType.number;
        message.bitField |= 1;
        return (TwoIntMessage) builder.build();
    }

    @Override
    public InferenceRequest snapshot(long nowMillis) {
        TwoIntMessage modelSelection = getModelSelection();

        MessageBuilder builder = InferenceRequest.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        InferenceRequest request = (InferenceRequest) builder.instance;
        modelSelection.getClass(); // null check
        request.modelDescriptor = modelSelection;
        request.bitField |= 1;

        BucketThresholds thresholds = config;
        MessageBuilder configBuilder = ModelConfig.DEFAULT_INSTANCE.createBuilder();
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ModelConfig modelConfig = (ModelConfig) configBuilder.instance;
        // modelType is set to 3 with bit 1. The three thresholds go into the float fields with
        // bits 0x10, 0x20 and 0x40, with activeThreshold landing in histogramWeight.
        modelConfig.modelType = 3;
        modelConfig.bitField |= 1;
        modelConfig.bitField |= 0x10;
        modelConfig.histogramWeight = thresholds.activeThreshold;
        modelConfig.bitField |= 0x20;
        modelConfig.activeWeight = thresholds.workingSetThreshold;
        modelConfig.bitField |= 0x40;
        modelConfig.workingSetWeight = thresholds.frequentThreshold;
        // Every limits entry is visited, so when several of them set a limit, countA or countB
        // keeps the last one's value. Integer.MAX_VALUE means no limit and leaves that field
        // unset.
        for (ModelBucketConfig limits : (List<ModelBucketConfig>) thresholds.snapshots) {
            int activeLimit = limits.activeLimit;
            if (activeLimit != Integer.MAX_VALUE) {
                if (configBuilder.isBuilt) {
                    configBuilder.copyOnWrite();
                    configBuilder.isBuilt = false;
                }
                ModelConfig limitConfig = (ModelConfig) configBuilder.instance;
                limitConfig.bitField |= 0x100;
                limitConfig.countA = activeLimit;
            }
            int workingSetLimit = limits.workingSetLimit;
            if (workingSetLimit != Integer.MAX_VALUE) {
                if (configBuilder.isBuilt) {
                    configBuilder.copyOnWrite();
                    configBuilder.isBuilt = false;
                }
                ModelConfig limitConfig = (ModelConfig) configBuilder.instance;
                limitConfig.bitField |= 0x200;
                limitConfig.countB = workingSetLimit;
            }
        }
        ModelConfig builtConfig = (ModelConfig) configBuilder.build();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // The instance is fetched again after the isBuilt check, so the writes below land on the
        // builder's current message.
        request = (InferenceRequest) builder.instance;
        builtConfig.getClass(); // null check
        request.modelConfig = builtConfig;
        request.bitField |= 2;
        request.bitField |= 4;
        request.timestampMillis = nowMillis;

        // The stats cover the eight days ending at nowMillis. Row i of every feature array, and of
        // the model output, belongs to entry i of statsList.
        Map<String, AppUsageStats> appStats = historyStore.queryUsageStats(nowMillis - MODEL_WINDOW_MILLIS, nowMillis);

        int n = appStats.size();
        List<AppUsageStats> statsList = new ArrayList<>(appStats.values());

        // Run the model only if at least one app has launch timestamps.
        float[][] results = null;
        // The loop only finds the first app that has launch timestamps; it then builds features
        // for all n apps and breaks, so the model runs at most once. If every app lacks
        // timestamps, or the map is empty, results stays null.
        for (AppUsageStats stats : statsList) {
            if (stats.getLaunchTimestamps().isEmpty()) {
                continue;
            }
            float[][] a0 = new float[n][1]; // day_of_week_cos
            float[][] a1 = new float[n][1]; // day_of_week_sin
            float[][] a2 = new float[n][1]; // hour_of_day_cos
            float[][] a3 = new float[n][1]; // hour_of_day_sin
            long[][] a4 = new long[n][1]; // user_app_count
            float[][] a5 = new float[n][1]; // hours_since_open
            float[][] a6 = new float[n][HISTOGRAM_BUCKET_COUNT]; // app_usage_histogram_slice
            float[][] a8 = new float[n][1]; // app_usage_histogram_count

            float[] allHistogram = new float[HISTOGRAM_BUCKET_COUNT];

            // Calendar.getInstance uses the device's default time zone, so the day and hour
            // features are local time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(nowMillis);
            // Calendar numbers Sunday 1 through Saturday 7, so the remapping turns Monday (2) into
            // 0, Saturday (7) into 5 and Sunday into 6.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Monday is 0, Sunday is 6.
            dayOfWeek = (dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1) - 1;
            calendar.setTimeInMillis(nowMillis);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            // Day and hour are mapped to points on a circle, which places Sunday (6) next to
            // Monday (0) and hour 23 next to hour 0. For example, hour 6 gives phase pi/2, sine 1
            // and cosine 0.
            double phase = (dayOfWeek * 2.0) * Math.PI / 7.0;
            float dayOfWeekSin = (float) Math.sin(phase);
            float dayOfWeekCos = (float) Math.cos(phase);
            phase = (hourOfDay * 2.0) * Math.PI / 24.0;
            float hourOfDaySin = (float) Math.sin(phase);
            float hourOfDayCos = (float) Math.cos(phase);

            for (int i = 0; i < n; ++i) {
                List<Long> timestamps = statsList.get(i).getLaunchTimestamps();
                a0[i][0] = dayOfWeekCos;
                a1[i][0] = dayOfWeekSin;
                a2[i][0] = hourOfDayCos;
                a3[i][0] = hourOfDaySin;
                a4[i][0] = n;
                // Measures hours since the last element of the app's timestamp list; an app with
                // no timestamps gets the full window of 192 hours.
                a5[i][0] =
                        timestamps.isEmpty()
                                ? (float) MODEL_WINDOW_MILLIS / ONE_HOUR_MILLIS // model window in hours
                                : (float) (nowMillis - timestamps.get(timestamps.size() - 1)) / ONE_HOUR_MILLIS;

                int bucketCount = HISTOGRAM_BUCKET_COUNT;
                long hourMillis = ONE_HOUR_MILLIS;
                float[] bucketValues = new float[bucketCount];

                for (int j = 0; j < timestamps.size(); ++j) {
                    long timestamp = timestamps.get(j);
                    if (timestamp > nowMillis) {
                        continue;
                    }
                    // The slot index counts whole hours back from nowMillis. A launch 90 minutes
                    // ago gives index 1 and lands in slot 190, so the newest hour is the last
                    // slot. Future timestamps and timestamps 192 or more hours old are dropped.
                    int index = (int) ((nowMillis - timestamp) / hourMillis);
                    if (index >= bucketCount) {
                        continue;
                    }
                    ++bucketValues[bucketCount - index - 1];
                }

                a6[i] = bucketValues;

                float sum = 0;
                for (float value : bucketValues) {
                    sum += value;
                }

                // The count feature is the number of launches that fell inside the window, not the
                // raw length of the list.
                a8[i][0] = sum;

                for (int j = 0; j < bucketCount; ++j) {
                    allHistogram[j] += a6[i][j];
                }
            }

            float[][] a7 = new float[n][HISTOGRAM_BUCKET_COUNT]; // all_app_usage_histogram
            // Arrays.fill puts the same allHistogram array in every row, so every app sees the
            // summed histogram of all apps; this runs only after the summing loop has finished.
            Arrays.fill(a7, allHistogram);

            // The array is sized from the model's input count, and each input is placed by the
            // interpreter's index for its tensor name, so the order of the lines below does not
            // matter.
            Object[] allInputs = new Object[interpreter.getInputCount()];
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/day_of_week_cos")] = a0;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/day_of_week_sin")] = a1;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/hour_of_day_cos")] = a2;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/hour_of_day_sin")] = a3;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/user_app_count")] = a4;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/hours_since_open")] = a5;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/app_usage_histogram_slice")] = a6;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/all_app_usage_histogram")] = a7;
            allInputs[interpreter.getInputIndex("feature_engineering/outputs/app_usage_histogram_count")] = a8;

            ArrayMap allOutputs = new ArrayMap();
            // Output 0 receives one value per app, shaped n by 1.
            allOutputs.put(0, new float[n][1]);
            interpreter.run(allInputs, allOutputs);
            results = (float[][]) allOutputs.get(0);
            for (int i = 0; i < results.length; ++i) {
                float[] result = results[i];
                // The formula 1 / (e^x + 1) maps each raw output into (0, 1), with larger raw
                // values giving smaller scores: a raw 0 gives 0.5 and a raw 2 gives about 0.12.
                result[0] = (float) (1.0 / (Math.exp(result[0]) + 1.0));
            }
            break;
        }

        if (results == null) {
            Log.w("", "No open timestamps.");
            // Without model output, the request still carries the model selection, the config and
            // the timestamp, but no bucket entries.
            return (InferenceRequest) builder.build();
        }

        ArrayMap res = new ArrayMap();
        for (int i = 0; i < statsList.size(); ++i) {
            MessageBuilder scoresBuilder = EmptyMessage.DEFAULT_INSTANCE.createBuilder();
            float score = results[i][0];
            EmptyMessage.addValue(scoresBuilder, score);
            // Each app keeps its score and its complement, so a score of 0.7 stores 0.7 and 0.3.
            // The map is keyed by package name, and its iteration order sets the initial order of
            // the bucket entries.
            EmptyMessage.addValue(scoresBuilder, 1 - score);
            res.put(statsList.get(i).packageName, (EmptyMessage) scoresBuilder.build());
        }

        BucketThresholds bucketThresholds = config;

        List<AppBucketEntry> buckets = new ArrayList<>(res.size());
        for (Object item : res.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String name = (String) entry.getKey();
            // Packages that the bucket config excludes get no entry at all, so the later limits
            // count only included apps.
            if (bucketThresholds.bucketConfig.isExcluded(name)) {
                continue;
            }

            EmptyMessage scores = (EmptyMessage) entry.getValue();
            MessageBuilder bucketing = AppBucketEntry.DEFAULT_INSTANCE.createBuilder();
            if (bucketing.isBuilt) {
                bucketing.copyOnWrite();
                bucketing.isBuilt = false;
            }
            AppBucketEntry newEntry = (AppBucketEntry) bucketing.instance;
            name.getClass(); // null check
            newEntry.bitField |= 1;
            newEntry.appName = name;

            Checks.checkArgument(scores.values.size() == 1 || scores.values.size() == 2);
            // The scores built above receive two addValue calls, and only the first value, the
            // score itself, decides the bucket. With thresholds of 0.55, 0.3 and 0.15 for active,
            // working set and frequent, a score of 0.6 gives 10, 0.4 gives 20, 0.2 gives 30 and
            // 0.1 gives 40. A score exactly on a threshold takes the more active bucket.
            float score = scores.values.getFloat(0);
            // Higher scores give lower (more active) bucket values.
            int bucket =
                    score < bucketThresholds.frequentThreshold
                            ? 40
                            : (score < bucketThresholds.workingSetThreshold
                                    ? 30
                                    : (score < bucketThresholds.activeThreshold
                                            ? 20
                                            : 10));
            if (bucketing.isBuilt) {
                bucketing.copyOnWrite();
                bucketing.isBuilt = false;
            }
            newEntry = (AppBucketEntry) bucketing.instance;
            newEntry.bitField |= 2;
            newEntry.bucket = bucket;
            scores.getClass(); // null check
            newEntry.scores = scores;
            newEntry.bitField |= 8;
            buckets.add((AppBucketEntry) bucketing.build());
        }

        // Each limits entry with at least one finite limit runs a demotion pass over a freshly
        // sorted copy of the list, so the passes apply one after another.
        for (ModelBucketConfig limits : (List<ModelBucketConfig>) bucketThresholds.snapshots) {
            if (limits.activeLimit == Integer.MAX_VALUE && limits.workingSetLimit == Integer.MAX_VALUE) {
                continue;
            }
            buckets = new ArrayList<>(buckets);
            Collections.sort(buckets, ModelBucketConfig.ENTRY_ORDER);

            int activeRemaining = limits.activeLimit;
            int workingSetRemaining = limits.workingSetLimit;
            // The scan stops at the first entry at 30 or above, and both counters drop by one for
            // each entry examined, whether it changed or not.
            for (int i = 0; i < buckets.size(); ++i) {
                AppBucketEntry entry = buckets.get(i);
                int bucket = entry.bucket;
                if (bucket >= 30) {
                    break;
                }
                // With an active limit of 5 and a working-set limit of 12, entries at positions 0
                // to 4 keep bucket 10, a 10 at positions 5 to 11 becomes 20, and any 10 or 20 from
                // position 12 onward becomes 30.
                int newBucket = bucket > 20 ? bucket :
                    (workingSetRemaining <= 0 && bucket <= 20 ? 30 :
                    (activeRemaining <= 0 && bucket <= 10 ? 20 : bucket));
                if (newBucket != bucket) {
                    // The entry is merged into a builder and only its bucket is overwritten; the
                    // rebuilt message replaces it at the same position.
                    MessageBuilder entryBuilder = (MessageBuilder) entry.dynamicMethod(5);
                    entryBuilder.mergeFrom(entry);
                    if (entryBuilder.isBuilt) {
                        entryBuilder.copyOnWrite();
                        entryBuilder.isBuilt = false;
                    }
                    AppBucketEntry updated = (AppBucketEntry) entryBuilder.instance;
                    updated.bitField |= 2;
                    updated.bucket = newBucket;
                    buckets.set(i, (AppBucketEntry) entryBuilder.build());
                }
                --activeRemaining;
                --workingSetRemaining;
            }
        }
        // The buckets end up in the sorted order of the last pass, or in map order if no limits
        // entry set a limit.
        InferenceRequest.addAllBuckets(builder, buckets);
        return (InferenceRequest) builder.build();
    }
}
