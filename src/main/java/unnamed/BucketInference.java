package unnamed;

import android.content.Context;
import android.util.Log;

/** Runs one app-bucket model on the loaded app usage and returns its snapshot. */
public final class BucketInference {
  private static final String TAG = "Zebedee-inferBucketsJob";

  private BucketInference() {}

  /**
   * Builds the model of modelType (last-time-used, or the launch-timestamps TFLite model with the
   * configured score thresholds, app limits and the excluded apps), takes its snapshot at
   * currentTimeMillis and closes it. Any other model type throws IllegalArgumentException. These
   * models have no training step, so a model configured for training is counted as not trained.
   */
  public static InferenceRequest runModel(ModelType modelType, boolean hasTraining, Context context,
      AppUsageStatsLoader engine, ExcludedAppsFilter excludedAppsFilter, AppUsageConfig config,
      MetricsLogger metricsLogger, long currentTimeMillis) {
    InferenceRequest snapshot;
    try (AppBucketSnapshots model = createModel(modelType, context, engine, excludedAppsFilter, config)) {
      Log.w(TAG, "Inferring buckets for model " + modelType);
      snapshot = model.snapshot(currentTimeMillis);
    }
    if (hasTraining) {
      metricsLogger.logModel(modelType);
      metricsLogger.incrementCounter("aab_training_not_run");
    }
    return snapshot;
  }

  private static AppBucketSnapshots createModel(ModelType modelType, Context context, AppUsageStatsLoader engine,
      ExcludedAppsFilter excludedAppsFilter, AppUsageConfig config) {
    switch (modelType) {
      case MODEL_LAST_TIME_USED:
        return new LastUsedBucketer(engine, AppUsageConfig.TWELVE_HOURS_MILLIS, AppUsageConfig.DAY_MILLIS,
            AppUsageConfig.TWO_DAYS_MILLIS);
      case MODEL_LAUNCH_TS_EIGHT_DAYS_LITE:
        ModelBucketConfig limits = new ModelBucketConfig((Integer) config.activeBucketAppLimit.get(),
            (Integer) config.activePlusWorkingSetAppLimit.get());
        BucketThresholds thresholds = new BucketThresholds(excludedAppsFilter, ImmutableList.of(limits),
            ((Double) config.activeBucketThreshold.get()).floatValue(),
            ((Double) config.workingSetThreshold.get()).floatValue(),
            ((Double) config.frequentBucketThreshold.get()).floatValue());
        return new AppUsagePredictor(engine, thresholds, context);
      default:
        throw new IllegalArgumentException("Unsupported model: " + modelType);
    }
  }
}
