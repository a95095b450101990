/*
 * Gathers the app usage bucketing settings into one process-wide object. getInstance builds it
 * once under LOCK: it opens the private AppUsagePrefs preferences and creates every flag from a
 * FlagFactory for the caller's package, each with the default written beside it. Some getters hand
 * back a FlagDefinition for the caller to read, while others read and cast the value themselves.
 * Model ids taken from flags are checked against supportedModelIds, which holds 1 and 9. A bad
 * value is passed to an error consumer, logged, and then replaced by a fallback or skipped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import androidx.collection.ArraySet;

/** Flag-backed configuration for app usage bucketing. */
public final class AppUsageConfig {
  public static final long TWELVE_HOURS_MILLIS = Duration.ofHours(12).toMillis();
  public static final long DAY_MILLIS = Duration.ofHours(24).toMillis();
  public static final long TWO_DAYS_MILLIS = Duration.ofDays(2).toMillis();
  /**
   * One hour, used both as the default inference interval and as the value getInferIntervalMillis
   * substitutes for one that is too short.
   */
  static final long HOUR_MILLIS = Duration.ofHours(1).toMillis();
  /**
   * Default for the models-to-evaluate flag: the string form of 9, the same id that getModelType
   * falls back to.
   */
  private static final String DEFAULT_MODEL_ID = Integer.toString(9);
  private static final Object LOCK = new Object();

  static {
    ImmutableList.of();
    ImmutableList.of(3);
  }

  /**
   * Assigned only while null, so the Context passed to the first getInstance call decides which
   * package's flags are read.
   */
  private static AppUsageConfig instance;

  /** Shared preferences for app usage. */
  public final SharedPreferences prefs;

  /** Kill switch flag. */
  public final FlagDefinition killSwitch;

  /** Flag for inference interval. */
  private final FlagDefinition inferIntervalMillis;

  /** Flag for logging buckets to Clearcut. */
  public final FlagDefinition logBucketsToClearcut;

  /** Flag for model ids to evaluate. */
  public final FlagDefinition modelsToEvaluate;

  /** Flag to use the local stats cache. */
  public final FlagDefinition useStatsLocalCache;

  /** Flag to disable WAL mode for SQLite. */
  public final FlagDefinition disableSqliteWal;

  private AppUsageConfig(Context context) {
    prefs = context.getSharedPreferences("AppUsagePrefs", Context.MODE_PRIVATE);
    // Must be set here, because getModelType and parseModelTypes check every flag-supplied id
    // against this list.
    supportedModelIds = ImmutableList.copyOf(defaultModelIdRange);
    // flagFactory has to exist before any of the flags below is declared.
    flagFactory = PhenotypeManager.flagsFor(context.getPackageName());
    logBucketsToClearcut = flagFactory.booleanFlag("aab_log_buckets_to_clearcut", true);
    modelsToEvaluate =
        flagFactory.stringFlag(
            "aab_app_usage_models_to_evaluate",
            DEFAULT_MODEL_ID);
    modelsToTrain = flagFactory.stringFlag("aab_app_usage_models_to_train", "");
    // The default of 9 is one of the supported ids, so the default setting passes getModelType's
    // check.
    activeBucketModelId =
        flagFactory.intFlag("aab_app_buckets_model_id", 9);
    inferIntervalMillis =
        flagFactory.longFlag("aab_app_buckets_infer_interval_millis", HOUR_MILLIS);
    numTrainingSteps = flagFactory.intFlag("aab_num_training_steps", 1);
    // The three score thresholds are declared in descending order, 0.55 then 0.3 then 0.15, and
    // their float literals are widened to double for doubleFlag.
    activeBucketThreshold =
        flagFactory.doubleFlag("aab_binary_model_active_bucket_threshold", 0.55f);
    workingSetThreshold =
        flagFactory.doubleFlag("aab_binary_model_working_set_threshold", 0.3f);
    frequentBucketThreshold =
        flagFactory.doubleFlag(
            "aab_binary_model_frequent_bucket_threshold", 0.15f);
    // By default 5 apps are allowed in the active bucket and 12 in the active and working set
    // buckets together.
    activeBucketAppLimit = flagFactory.intFlag("aab_active_bucket_app_limit", 5);
    activePlusWorkingSetAppLimit =
        flagFactory.intFlag("aab_active_plus_working_set_app_limit", 12);
    killSwitch = flagFactory.booleanFlag("aab_killswitch", false);
    useStatsLocalCache = flagFactory.booleanFlag("aab_use_stats_local_cache", true);
    disableSqliteWal = flagFactory.booleanFlag("disable_sqlite_wal", true);
    // Both the anomaly bucket timeout and the training data retention period default to 15 days,
    // expressed in milliseconds.
    maxExpiringDuration = flagFactory.longFlag("aab_anomaly_app_bucket_max_timeout_ms", Duration.ofDays(15).toMillis());
    passEstimatedLaunchTimeEnabled = flagFactory.booleanFlag("aab_pass_estimated_launch_time_enabled", false);
    forceWorkingSetBucketPackages = flagFactory.stringFlag("aab_force_working_set_bucket_packages", "");
    forceFrequentBucketPackages = flagFactory.stringFlag("aab_force_frequent_bucket_packages", "");
    forceRareBucketPackages = flagFactory.stringFlag("aab_force_rare_bucket_packages", "");
    dbAppUsageCacheEnabled = flagFactory.booleanFlag("aab_is_db_app_usage_cache_enabled", true);
    dataRetentionPeriodMillis = flagFactory.longFlag("aab_on_device_training_data_retention_period_millis", Duration.ofDays(15).toMillis());
    evaluationRatio = flagFactory.doubleFlag("aab_on_device_training_evaluation_ratio", 0.2);
    onDeviceTrainingFeatureLoggingEnabled = flagFactory.booleanFlag("aab_on_device_training_feature_logging_enabled", false);
    onDeviceTrainingModelVersion = flagFactory.longFlag("aab_on_device_training_model_version", 1L);
    onDeviceTrainingModelAlgorithm = flagFactory.intFlag("aab_on_device_training_model_algorithm", 2);
    onDeviceTrainingNumTrees = flagFactory.intFlag("aab_on_device_training_num_trees", 20);
    onDeviceTrainingBatchSize = flagFactory.intFlag("aab_on_device_training_batch_size", 32);
    onDeviceTrainingNumEpoch = flagFactory.intFlag("aab_on_device_training_num_epoch", 1);
    lastLaunchTimeConstraint = flagFactory.longFlag("aab_lastLaunchTime_constraint_ms", Duration.ofMinutes(10).toMillis());
    lastLaunchTimeConstraintProbability = flagFactory.doubleFlag("aab_lastLaunchTime_constraint_probability", 0.6);
  }

  /**
   * Returns the shared config, creating it on the first call; later calls ignore their context
   * argument. Because LOCK is held for the whole check, concurrent first calls still build only
   * one instance.
   */
  public static AppUsageConfig getInstance(Context context) {
    synchronized (LOCK) {
      if (instance == null) {
        instance = new AppUsageConfig(context);
      }
      return instance;
    }
  }

  /** Flag for the app buckets model id. */
  private final FlagDefinition activeBucketModelId;

  /** Flag for model ids to train. */
  public final FlagDefinition modelsToTrain;

  /** Score threshold for the active bucket. */
  public final FlagDefinition activeBucketThreshold;

  /** Score threshold for the working set bucket. */
  public final FlagDefinition workingSetThreshold;

  /** Score threshold for the frequent bucket. */
  public final FlagDefinition frequentBucketThreshold;

  /** Limit on apps in the active bucket. */
  public final FlagDefinition activeBucketAppLimit;

  /** Limit on apps in the active and working set buckets. */
  public final FlagDefinition activePlusWorkingSetAppLimit;

  /** Number of training steps. */
  public final FlagDefinition numTrainingSteps;

  /** App buckets model, with errors sent to a no-op handler. */
  public ModelType getDefaultModelType() {
    // A bad model id is still logged by getModelType; only the consumer callback has no effect.
    return getModelType(NoOpThrowableHandler.INSTANCE);
  }

  /** Model type to use on-device for determining app buckets. */
  public ModelType getModelType(Consumer<? super Throwable> errorConsumer) {
    int modelId = (Integer) activeBucketModelId.get();
    ModelType model = ModelType.forNumber(modelId);
    // MODEL_UNKNOWN is accepted whatever its number, while every other model must be both known to
    // ModelType and present in supportedModelIds. For example, a known model whose number is
    // neither 1 nor 9 takes the error path.
    if (model != null && (ModelType.MODEL_UNKNOWN.equals(model) || supportedModelIds.contains(modelId))) {
      return model;
    }
    String error = new StringBuilder(46).append(UNRECOGNIZED_MODEL_ID).append(modelId).toString();
    errorConsumer.accept(new IllegalArgumentException(error));
    Log.e(TAG, error);
    // Falls back to the model numbered 9, the same id as the flag's default.
    return ModelType.forNumber(9);
  }

  /** Model ids to evaluate. */
  public Set<ModelType> getModelsToEvaluate() {
    // Unlike getModelType, this path rejects MODEL_UNKNOWN unless its number is supported, and
    // errors reach only the log.
    return parseModelTypes((String) modelsToEvaluate.get(), NoOpThrowableLogger.INSTANCE);
  }

  /** Inference interval in milliseconds, falling back to one hour if too short. */
  public long getInferIntervalMillis(Consumer<? super Throwable> errorConsumer) {
    long intervalMillis = (Long) inferIntervalMillis.get();
    // Ten minutes is the floor. A value of 600000 ms is kept, while a configured 300000 ms (five
    // minutes) is reported and replaced by 3600000 ms.
    if (intervalMillis < Duration.ofMinutes(10).toMillis()) {
      String error = new StringBuilder(52).append("Inference interval too short: ").append(intervalMillis).append("").toString();
      errorConsumer.accept(new IllegalArgumentException(error));
      intervalMillis = HOUR_MILLIS;
    }
    return intervalMillis;
  }

  private static final String TAG = "Zebedee-appUsageConfig";
  private static final String UNRECOGNIZED_MODEL_ID = "Unrecognized app buckets model ID: ";
  private final FlagFactory flagFactory;
  /**
   * Only ids in this list pass getModelType and parseModelTypes; the constructor copies it once
   * from defaultModelIdRange.
   */
  private final List<Integer> supportedModelIds;
  /**
   * Holds exactly the two ids 1 and 9, not every id between them.
   */
  static final ImmutableList<Integer> defaultModelIdRange =
    ImmutableList.of(1, 9);

  /** Parses a comma-separated list of model ids. */
  public Set<ModelType> parseModelTypes(
    String configedModelIds, Consumer<? super Throwable> errorConsumer) {
    // ArraySet drops duplicates, so "9,9" yields a single entry, and its iteration order is not
    // guaranteed to follow the order in the flag.
    Set<ModelType> modelsToEvaluate = new ArraySet();
    // If string is null or empty, return empty set of model types.
    if (TextUtils.isEmpty(configedModelIds)) {
      return modelsToEvaluate;
    }
    // Each item is trimmed before parsing, so " 1, 9" works. An empty item, as in "1,,9", throws
    // NumberFormatException and is reported without stopping the loop.
    for (String id : TextUtils.split(configedModelIds, ",")) {
      try {
        int modelId = Integer.parseInt(id.trim());
        ModelType modelType = ModelType.forNumber(modelId);
        // An id must be both known to ModelType and listed in supportedModelIds; otherwise it is
        // reported and skipped, and the remaining items are still parsed.
        if (modelType == null || !supportedModelIds.contains(modelId)) {
          String error = new StringBuilder(17).append(UNKNOWN_MODEL_ID).append(id).toString();
          errorConsumer.accept(new IllegalArgumentException(error));
          Log.e(TAG, error);
          continue;
        }
        modelsToEvaluate.add(modelType);
      } catch (NumberFormatException e) {
        errorConsumer.accept(e);
        // The log shows the whole flag string rather than just the bad item, while the consumer
        // receives the parse exception itself.
        Log.e(TAG, new StringBuilder(14).append(MALFORMED_FLAG).append(configedModelIds).toString(), e);
      }
    }
    return modelsToEvaluate;
  }

  /** Longest time a dynamic standby bucket may stay set (AppUsageProvider caps requests to it). */
  private final FlagDefinition maxExpiringDuration;
  private final FlagDefinition passEstimatedLaunchTimeEnabled;
  /**
   * The three force-bucket flags hold comma-separated package lists, empty by default, which their
   * getters parse with splitCommaList.
   */
  private final FlagDefinition forceWorkingSetBucketPackages;
  private final FlagDefinition forceFrequentBucketPackages;
  private final FlagDefinition forceRareBucketPackages;
  private final FlagDefinition dbAppUsageCacheEnabled;
  private final FlagDefinition dataRetentionPeriodMillis;
  private final FlagDefinition evaluationRatio;
  private final FlagDefinition onDeviceTrainingFeatureLoggingEnabled;
  /**
   * Stored as a long flag but read back as an int by getOnDeviceTrainingModelVersionValue.
   */
  private final FlagDefinition onDeviceTrainingModelVersion;
  /** On-device training model: 2 is the random forest, any other value the neural network. */
  private final FlagDefinition onDeviceTrainingModelAlgorithm;
  private final FlagDefinition onDeviceTrainingNumTrees;
  private final FlagDefinition onDeviceTrainingBatchSize;
  private final FlagDefinition onDeviceTrainingNumEpoch;
  private final FlagDefinition lastLaunchTimeConstraint;
  private final FlagDefinition lastLaunchTimeConstraintProbability;

  public long getLastLaunchTimeConstraint() {
    return (Long) lastLaunchTimeConstraint.get();
  }

  /**
   * Returns the definition itself and leaves reading and casting its value to the caller; the
   * other getters that return a FlagDefinition behave the same way.
   */
  public FlagDefinition getLastLaunchTimeConstraintProbability() {
    return lastLaunchTimeConstraintProbability;
  }

  public FlagDefinition maxExpiringDuration() {
    return maxExpiringDuration;
  }

  public FlagDefinition getPassEstimatedLaunchTimeEnabled() {
    return passEstimatedLaunchTimeEnabled;
  }

  /**
   * Each call splits the flag string again, so a flag value of "a, ,b" gives the list [a, b].
   */
  public List<String> getForceWorkingSetBucketPackageList() {
    return splitCommaList((String) forceWorkingSetBucketPackages.get());
  }

  public List<String> getForceFrequentBucketPackageList() {
    return splitCommaList((String) forceFrequentBucketPackages.get());
  }

  public List<String> getForceRareBucketPackageList() {
    return splitCommaList((String) forceRareBucketPackages.get());
  }

  public FlagDefinition getDisableSqliteWal() {
    return disableSqliteWal;
  }

  public FlagDefinition getDbAppUsageCacheEnabled() {
    return dbAppUsageCacheEnabled;
  }

  public long getDataRetentionPeriodMillisValue() {
    return (Long) dataRetentionPeriodMillis.get();
  }

  public FlagDefinition getEvaluationRatio() {
    return evaluationRatio;
  }

  public FlagDefinition getOnDeviceTrainingFeatureLoggingEnabled() {
    return onDeviceTrainingFeatureLoggingEnabled;
  }

  public int getOnDeviceTrainingModelVersionValue() {
    // intValue keeps only the low 32 bits, so a version beyond int range would wrap.
    return ((Long) onDeviceTrainingModelVersion.get()).intValue();
  }

  public int getOnDeviceTrainingModelAlgorithm() {
    return (Integer) onDeviceTrainingModelAlgorithm.get();
  }

  public FlagDefinition getOnDeviceTrainingNumTrees() {
    return onDeviceTrainingNumTrees;
  }

  public FlagDefinition getOnDeviceTrainingBatchSize() {
    return onDeviceTrainingBatchSize;
  }

  public FlagDefinition getOnDeviceTrainingNumEpoch() {
    return onDeviceTrainingNumEpoch;
  }

  /** The non-empty, trimmed items of a comma-separated flag value. */
  public static List<String> splitCommaList(String value) {
    List<String> items = new java.util.ArrayList<>();
    // A null value is treated as empty, and TextUtils.split returns an empty array for an empty
    // string, so both null and "" yield an empty list.
    for (String item : TextUtils.split(value == null ? "" : value, ",")) {
      // Blank items are dropped, so trailing commas or "a,,b" add nothing to the list.
      if (!item.trim().isEmpty()) {
        items.add(item.trim());
      }
    }
    return items;
  }

  private static final String UNKNOWN_MODEL_ID = "Unknown model id: ";
  private static final String MALFORMED_FLAG = "Malformed flag: ";
}
