/*
 * Assigns each app seen in the last four days a standby bucket from how long ago it was last
 * launched, compared against three configured thresholds. inferAppBuckets builds a SessionRecord
 * with a header from getModelType, a StatsRecord holding the thresholds, the current time and one
 * BucketEntry per app. The model holds no interpreter or file, so close and reset do nothing, and
 * applyDefaults and getDiagnostics use the shared AppUsageUtils helpers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** Assigns standby buckets from the time each app was last launched. */
final class LastTimeUsedBucketsModel implements UsageModel {
  private static final GoogleLogger LOG =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/model/LastTimeUsedBucketsModel");
  private final AppUsageSource usageRecords;
  private final long activeThresholdMs;
  private final long workingSetThresholdMs;
  private final long frequentThresholdMs;

  public LastTimeUsedBucketsModel(
      AppUsageSource usageRecords,
      long activeThresholdMs,
      long workingSetThresholdMs,
      long frequentThresholdMs) {
    super();

    this.usageRecords = usageRecords;
    this.activeThresholdMs = activeThresholdMs;
    this.workingSetThresholdMs = workingSetThresholdMs;
    this.frequentThresholdMs = frequentThresholdMs;

    // The cascade in inferAppBuckets expects active <= working set <= frequent; out-of-order
    // values are only logged as severe and the model is still built with them. For example, with
    // active above working set, no app can land in bucket 20.
    if (workingSetThresholdMs >= activeThresholdMs
        && frequentThresholdMs >= workingSetThresholdMs) {
      return;
    }

    ((LoggingApi) ((LoggingApi) LOG.atSevere())
            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/LastTimeUsedBucketsModel",
                "<init>", 43, "LastTimeUsedBucketsModel.java"))
        .log("Thresholds not in increasing order. Active bucket threshold: %d. Working set threshold: %d. Frequent bucket threshold: %d",
            activeThresholdMs, workingSetThresholdMs, frequentThresholdMs);
  }

  @Override
  public SessionRecord inferAppBuckets(long currentTimeMillis) {
    ModelTrainingConfig header = getModelType();
    MessageBuilder snapshotBuilder = SessionRecord.DEFAULT_INSTANCE.o();
    if (!snapshotBuilder.b.G()) {
      snapshotBuilder.m();
    }
    SessionRecord snapshot = (SessionRecord) snapshotBuilder.b;
    header.getClass();
    snapshot.header = header;
    snapshot.version |= 1;

    MessageBuilder metadataBuilder = StatsRecord.DEFAULT_INSTANCE.o();
    if (!metadataBuilder.b.G()) {
      metadataBuilder.m();
    }
    StatsRecord msg1 = (StatsRecord) metadataBuilder.b;
    // The stats record holds count 1 and the three thresholds in totalMillis, firstMillis and
    // lastMillis, with bits 0x1, 0x2, 0x4 and 0x8 of the bucket field marking each as set.
    msg1.count = 1;
    msg1.bucket |= 0x1;
    long lJ = activeThresholdMs;
    if (!metadataBuilder.b.G()) {
      metadataBuilder.m();
    }
    StatsRecord msg2 = (StatsRecord) metadataBuilder.b;
    msg2.bucket |= 0x2;
    msg2.totalMillis = lJ;

    lJ = workingSetThresholdMs;
    if (!metadataBuilder.b.G()) {
      metadataBuilder.m();
    }
    StatsRecord msg3 = (StatsRecord) metadataBuilder.b;
    msg3.bucket |= 0x4;
    msg3.firstMillis = lJ;

    lJ = frequentThresholdMs;
    if (!metadataBuilder.b.G()) {
      metadataBuilder.m();
    }
    StatsRecord msg4 = (StatsRecord) metadataBuilder.b;
    msg4.bucket |= 0x8;
    msg4.lastMillis = lJ;

    if (!snapshotBuilder.b.G()) {
      snapshotBuilder.m();
    }
    snapshot = (SessionRecord) snapshotBuilder.b;
    msg4 = (StatsRecord) metadataBuilder.j();
    msg4.getClass();
    snapshot.stats = msg4;
    snapshot.version |= 0x2;

    if (!snapshotBuilder.b.G()) {
      snapshotBuilder.m();
    }
    snapshot = (SessionRecord) snapshotBuilder.b;
    snapshot.version |= 0x4;
    snapshot.startTimeMillis = currentTimeMillis;

    // Usage of the last four days.
    Map<String, AppUsageRecord> records =
        usageRecords.getStatsInRange(currentTimeMillis - 345600000L, currentTimeMillis);
    // Each threshold becomes an absolute cutoff timestamp; a launch before a cutoff is older than
    // that threshold.
    long activeThresholdTs = currentTimeMillis - activeThresholdMs;
    long workingSetThresholdTs = currentTimeMillis - workingSetThresholdMs;
    long frequentThresholdTs = currentTimeMillis - frequentThresholdMs;
    for (AppUsageRecord appRecord : records.values()) {
      final long latestLaunchTs = appRecord.getLastLaunchTimestamp();
      // Standby buckets: 10 active, 20 working set, 30 frequent, 40 rare.
      int bucket;
      // Checks run from the oldest cutoff to the newest, so the first match wins. With thresholds
      // of 1 h, 12 h and 24 h, a launch 5 h ago is not before now-24h or now-12h but is before
      // now-1h, giving bucket 20; a launch 30 minutes ago gets 10.
      if (latestLaunchTs < frequentThresholdTs) {
        bucket = 40;
      } else if (latestLaunchTs < workingSetThresholdTs) {
        bucket = 30;
      } else if (latestLaunchTs < activeThresholdTs) {
        bucket = 20;
      } else {
        bucket = 10;
      }

      MessageBuilder eventBuilder = BucketEntry.DEFAULT_INSTANCE.o();

      String pkgName = appRecord.packageName;
      if (!eventBuilder.b.G()) {
        eventBuilder.m();
      }
      BucketEntry msg6 = (BucketEntry) eventBuilder.b;
      msg6.flags |= 0x1;
      // Each entry gets package name, bucket and last launch time, marked by flag bits 0x1, 0x2
      // and 0x4; entries follow the map's value order.
      msg6.packageName = pkgName;

      if (!eventBuilder.b.G()) {
        eventBuilder.m();
      }
      BucketEntry msg7 = (BucketEntry) eventBuilder.b;
      msg7.flags |= 0x2;
      msg7.kind = bucket;

      if (!eventBuilder.b.G()) {
        eventBuilder.m();
      }
      BucketEntry msg8 = (BucketEntry) eventBuilder.b;
      msg8.flags |= 0x4;
      msg8.timestampMillis = latestLaunchTs;

      if (!snapshotBuilder.b.G()) {
        snapshotBuilder.m();
      }
      snapshot = (SessionRecord) snapshotBuilder.b;
      msg8 = (BucketEntry) eventBuilder.j();
      msg8.getClass();
      snapshot.ensureEntriesIsMutable();
      snapshot.entries.add(msg8);
    }

    return (SessionRecord) snapshotBuilder.j();
  }

  @Override
  public SessionRecord applyDefaults(SessionRecord input) {
    // The input snapshot is ignored; defaults come from AppUsageUtils for this model.
    return AppUsageUtils.defaultSnapshot(this);
  }

  @Override
  public ModelTrainingConfig getModelType() {
    MessageBuilder modelBuilder = ModelTrainingConfig.DEFAULT_INSTANCE.o();
    ModelType msgEnum = ModelType.MODEL_LAST_TIME_USED;
    if (!modelBuilder.b.G()) {
      modelBuilder.m();
    }
    ModelTrainingConfig msg2 = (ModelTrainingConfig) modelBuilder.b;
    // The model type's number is stored in the config's startTime field, and bit 0x1 of
    // sampleCount marks it present.
    msg2.startTime = msgEnum.number;
    msg2.sampleCount |= 0x1;

    return (ModelTrainingConfig) modelBuilder.j();
  }

  @Override
  public List getDiagnostics() {
    return AppUsageUtils.defaultDiagnostics(this);
  }

  @Override
  public void close() {}

  @Override
  public void reset() {}
}
