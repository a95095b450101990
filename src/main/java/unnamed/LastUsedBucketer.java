/*
 * Builds one bucketing snapshot by placing each app in a standby bucket according to how long ago
 * it was last launched. snapshot stamps the result with the last-time-used model from
 * getModelSelection and records the three age thresholds in its model config. It then queries the
 * last four days of usage through the shared loader and adds one entry per returned app.
 * getSnapshots takes a fresh snapshot at the current time, and close has nothing to release.
 */
package unnamed;

import android.util.Log;

import java.time.Duration;
import java.util.Collections;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Buckets apps by the time they were last used. */
public final class LastUsedBucketer implements AppBucketSnapshots {
  private static final String TAG = "Zebedee-lastUsedBuckets";
  private static final int BUCKET_ACTIVE = 10;
  private static final int BUCKET_WORKING_SET = 20;
  private static final int BUCKET_FREQUENT = 30;
  private static final int BUCKET_RARE = 40;

  private final AppUsageStatsLoader engine;
  /**
   * Ages in milliseconds. Apps launched more recently than activeThresholdMs are active, then
   * working set up to workingSetThresholdMs, frequent up to frequentThresholdMs, and rare beyond
   * that.
   */
  private final long activeThresholdMs;
  private final long workingSetThresholdMs;
  private final long frequentThresholdMs;

  public LastUsedBucketer(
      AppUsageStatsLoader engine,
      long activeThresholdMs,
      long workingSetThresholdMs,
      long frequentThresholdMs) {
    this.engine = engine;
    this.activeThresholdMs = activeThresholdMs;
    this.workingSetThresholdMs = workingSetThresholdMs;
    this.frequentThresholdMs = frequentThresholdMs;
    // Out-of-order thresholds are only logged; the object is still built, and bucketing uses the
    // thresholds as given.
    if (workingSetThresholdMs < activeThresholdMs
        || frequentThresholdMs < workingSetThresholdMs) {
      Log.e(
          TAG,
          "Thresholds not in increasing order. "
              + "Active bucket threshold: "
              + activeThresholdMs
              + "."
              + " Working set threshold: "
              + workingSetThresholdMs
              + "."
              + " Frequent bucket threshold: "
              + frequentThresholdMs);
    }
  }

  @Override
  public void close() {}

  @Override
  public InferenceRequest snapshot(long currentTimeMillis) {
    TwoIntMessage modelSelection = getModelSelection();

    MessageBuilder snapshotBuilder = InferenceRequest.DEFAULT_INSTANCE.m();
    if (snapshotBuilder.c) {
      snapshotBuilder.e();
      snapshotBuilder.c = false;
    }
    InferenceRequest snapshot = (InferenceRequest) snapshotBuilder.b;
    // getClass() acts as a null check, throwing NullPointerException before a null descriptor
    // could be stored.
    modelSelection.getClass();
    snapshot.modelDescriptor = modelSelection;
    snapshot.bitField |= 1;
    MessageBuilder modelConfigBuilder = ModelConfig.DEFAULT_INSTANCE.m();
    if (modelConfigBuilder.c) {
      modelConfigBuilder.e();
      modelConfigBuilder.c = false;
    }
    ModelConfig modelConfig = (ModelConfig) modelConfigBuilder.b;
    // Model type 1 is recorded. The thresholds go into startMillis, windowMillis and endMillis in
    // the order active, working set, frequent.
    modelConfig.modelType = 1;
    modelConfig.bitField |= 1;
    modelConfig.bitField |= 2;
    modelConfig.startMillis = activeThresholdMs;
    modelConfig.bitField |= 4;
    modelConfig.windowMillis = workingSetThresholdMs;
    modelConfig.bitField |= 8;
    modelConfig.endMillis = frequentThresholdMs;
    if (snapshotBuilder.c) {
      snapshotBuilder.e();
      snapshotBuilder.c = false;
    }
    snapshot = (InferenceRequest) snapshotBuilder.b;
    ModelConfig builtModelConfig = (ModelConfig) modelConfigBuilder.k();
    builtModelConfig.getClass();
    snapshot.modelConfig = builtModelConfig;
    snapshot.bitField |= 2;
    if (snapshotBuilder.c) {
      snapshotBuilder.e();
      snapshotBuilder.c = false;
    }
    snapshot = (InferenceRequest) snapshotBuilder.b;
    snapshot.bitField |= 4;
    snapshot.timestampMillis = currentTimeMillis;

    // Usage is queried for the four days before currentTimeMillis, and only apps returned by that
    // query get entries.
    Map<String, AppUsageStats> usageStats =
        engine.queryUsageStats(
            currentTimeMillis - Duration.ofDays(4L).toMillis(), currentTimeMillis);
    // With thresholds of 1 hour, 1 day and 3 days, an app last launched 2 hours ago is not before
    // the 3-day or 1-day cutoff but is before the 1-hour cutoff, so it lands in the working set.
    // One launched 10 minutes ago is active.
    long activeCutoff = currentTimeMillis - activeThresholdMs;
    long workingSetCutoff = currentTimeMillis - workingSetThresholdMs;
    long frequentCutoff = currentTimeMillis - frequentThresholdMs;

    for (AppUsageStats appUsageStats : usageStats.values()) {
      List<Long> launchTimestamps = appUsageStats.getLaunchTimestamps();
      // This requires a non-empty launch list; its last element is used as the last launch time.
      long lastLaunchMillis = launchTimestamps.get(launchTimestamps.size() - 1);
      int bucket;
      if (lastLaunchMillis < frequentCutoff) {
        bucket = BUCKET_RARE;
      } else if (lastLaunchMillis < workingSetCutoff) {
        bucket = BUCKET_FREQUENT;
      } else if (lastLaunchMillis < activeCutoff) {
        bucket = BUCKET_WORKING_SET;
      } else {
        bucket = BUCKET_ACTIVE;
      }
      MessageBuilder entryBuilder = AppBucketEntry.DEFAULT_INSTANCE.m();
      String packageName = appUsageStats.packageName;
      if (entryBuilder.c) {
        entryBuilder.e();
        entryBuilder.c = false;
      }
      AppBucketEntry entry = (AppBucketEntry) entryBuilder.b;
      // A null package name throws here through getClass() instead of being stored.
      packageName.getClass();
      entry.bitField |= 1;
      entry.appName = packageName;
      entry.bitField |= 2;
      entry.bucket = bucket;
      entry.bitField |= 4;
      entry.lastUsedMillis = lastLaunchMillis;
      if (snapshotBuilder.c) {
        snapshotBuilder.e();
        snapshotBuilder.c = false;
      }
      snapshot = (InferenceRequest) snapshotBuilder.b;
      AppBucketEntry bucketEntry = (AppBucketEntry) entryBuilder.k();
      bucketEntry.getClass();
      // Entries are appended in the usage map's iteration order.
      snapshot.ensureBucketsMutable();
      snapshot.buckets.add(bucketEntry);
    }

    return (InferenceRequest) snapshotBuilder.k();
  }

  @Override
  public TwoIntMessage getModelSelection() {
    MessageBuilder builder = TwoIntMessage.DEFAULT_INSTANCE.m();
    ModelType modelType = ModelType.MODEL_LAST_TIME_USED;
    if (builder.c) {
      builder.e();
      builder.c = false;
    }
    TwoIntMessage modelSelection = (TwoIntMessage) builder.b;
    modelSelection.modelId = modelType.number;
    modelSelection.bitField |= 1;
    return (TwoIntMessage) builder.k();
  }

  @Override
  public List<InferenceRequest> getSnapshots() {
    // Each call runs a new snapshot at the current time rather than returning a stored one.
    return Collections.singletonList(snapshot(System.currentTimeMillis()));
  }
}
