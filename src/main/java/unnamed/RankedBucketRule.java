/*
 * A bucket rule that takes four scores, assigns the bucket matching the highest one, and sets the
 * next time one day ahead.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.Collections;
import java.util.List;

public final class RankedBucketRule extends AppBucketSnapshotBuilder {

  private static final Duration ONE_DAY = Duration.ofHours(24L);
  /**
   * Built once with count 4 and bit 1 of bucket set. createBuilder returns this same builder
   * object on every call.
   */
  private static final MessageBuilder DEFAULT_PROTO;

  static {
    MessageBuilder statsBuilder = StatsRecord.DEFAULT_INSTANCE.newBuilder();
    if (!statsBuilder.message.isMutable()) {
      statsBuilder.copyOnWrite();
    }
    GeneratedMessageLite instance = statsBuilder.message;
    StatsRecord stats = (StatsRecord) instance;
    stats.count = 4;
    stats.bucket = 1 | stats.bucket;
    DEFAULT_PROTO = statsBuilder;
  }

  public RankedBucketRule(AppStandbyBucketManager2 appStandbyBucketManager2, List list) {
    super(appStandbyBucketManager2, list);
  }

  @Override
  protected final int getBucket(IdList idList) {
    Checks.checkArgument(idList.modelIds.size() == 4);
    // The position of the highest score selects the bucket.
    Float f = (Float) Collections.max(idList.modelIds);
    f.floatValue();
    int indexOf = idList.modelIds.indexOf(f);
    FrozenSet defaultBuckets = BucketDefaults.DEFAULT_BUCKETS;
    // Indexes 0 to 3 map to 10, 20, 30 and 40. On a tie, indexOf picks the first match, so [0.1,
    // 0.7, 0.7, 0.2] gives index 1 and bucket 20.
    switch (indexOf) {
      case 0:
        return 10;
      case 1:
        return 20;
      case 2:
        return 30;
      default:
        return 40;
    }
  }

  @Override
  protected final Instant getTimestamp(IdList list) {
    // The IdList is not read.
    return Instant.now().plus(ONE_DAY);
  }

  @Override
  public final MessageBuilder createBuilder() {
    return DEFAULT_PROTO;
  }
}
