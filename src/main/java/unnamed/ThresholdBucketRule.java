/*
 * A bucket rule that compares the first of one or two scores with three configured thresholds to
 * pick a bucket. It uses fixed score cutoffs to choose how far ahead the next time lies.
 * createBuilder writes the rule's settings into a new StatsRecord builder on each call.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.List;

public final class ThresholdBucketRule extends AppBucketSnapshotBuilder {

  private final float activeThreshold;
  private final float frequentThreshold;
  private final float workingSetThreshold;

  /**
   * Parameters come in the order active, working set, frequent, which differs from the field
   * order.
   */
  public ThresholdBucketRule(
      AppStandbyBucketManager2 appStandbyBucketManager2,
      List list,
      float activeThreshold,
      float workingSetThreshold,
      float frequentThreshold) {
    super(appStandbyBucketManager2, list);
    this.activeThreshold = activeThreshold;
    this.workingSetThreshold = workingSetThreshold;
    this.frequentThreshold = frequentThreshold;
    // Requires active >= working set >= frequent. Equal values pass, and a wrong order throws
    // after the fields are already set.
    if (workingSetThreshold > activeThreshold
        || frequentThreshold > workingSetThreshold) {
      throw new IllegalArgumentException(
          "Thresholds not in decreasing order. Active bucket threshold: "
              + activeThreshold
              + ". Working set threshold: "
              + workingSetThreshold
              + ". Frequent bucket threshold: "
              + frequentThreshold);
    }
  }

  @Override
  protected final int getBucket(IdList list) {
    Checks.checkArgument(list.modelIds.size() == 1 || list.modelIds.size() == 2);
    float score = list.modelIds.getFloat(0);
    // With thresholds 0.8, 0.5 and 0.2, a score of 0.6 is not below 0.2 or 0.5 but is below 0.8,
    // so it gets 20. A score equal to a threshold lands in the lower-numbered bucket, and a NaN
    // score fails every test and gets 10.
    if (score < this.frequentThreshold) {
      return 40;
    }
    if (score < this.workingSetThreshold) {
      return 30;
    }
    if (score < this.activeThreshold) {
      return 20;
    }
    return 10;
  }

  @Override
  protected final Instant getTimestamp(IdList list) {
    Checks.checkArgument(list.modelIds.size() == 1 || list.modelIds.size() == 2);
    Instant now = Instant.now();
    float score = list.modelIds.getFloat(0);
    // These cutoffs do not depend on the configured thresholds; a score of 0.7 gives now plus 3
    // hours.
    if (score >= 0.89F) {
      return now.plus(Duration.ofHours(1));
    }
    if (score >= 0.6F) {
      return now.plus(Duration.ofHours(3));
    }
    if (score >= 0.5F) {
      return now.plus(Duration.ofHours(7));
    }
    return now.plus(Duration.ofHours(24));
  }

  @Override
  public final MessageBuilder createBuilder() {
    MessageBuilder builder = StatsRecord.DEFAULT_INSTANCE.newBuilder();
    if (!builder.message.isMutable()) {
      builder.copyOnWrite();
    }
    GeneratedMessageLite message = builder.message;
    StatsRecord stats = (StatsRecord) message;
    // Sets count to 3 and bits 1, 16, 32 and 64 of bucket, storing active as meanScore, working
    // set as minScore and frequent as maxScore.
    stats.count = 3;
    stats.bucket = 1 | stats.bucket;

    float f = this.activeThreshold;
    if (!message.isMutable()) {
      builder.copyOnWrite();
    }
    GeneratedMessageLite message2 = builder.message;
    StatsRecord stats2 = (StatsRecord) message2;
    stats2.bucket = 16 | stats2.bucket;
    stats2.meanScore = f;

    f = this.workingSetThreshold;
    if (!message2.isMutable()) {
      builder.copyOnWrite();
    }
    GeneratedMessageLite message3 = builder.message;
    StatsRecord stats3 = (StatsRecord) message3;
    stats3.bucket = 32 | stats3.bucket;
    stats3.minScore = f;

    f = this.frequentThreshold;
    if (!message3.isMutable()) {
      builder.copyOnWrite();
    }
    GeneratedMessageLite protoMessage4 = builder.message;
    StatsRecord protoMessage5 = (StatsRecord) protoMessage4;
    protoMessage5.bucket = 64 | protoMessage5.bucket;
    protoMessage5.maxScore = f;
    return builder;
  }

}
