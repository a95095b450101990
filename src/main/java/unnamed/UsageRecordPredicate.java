package unnamed;

import java.util.function.Predicate;

/**
 * The filter that AppUsageFeatureUtils.toTimestampList applies to app-usage records: it keeps the
 * records that carry the next-launch label (bit 32, which amendNextLaunchInformation sets together
 * with launchCount, the value training turns into its label).
 */
final class UsageRecordPredicate implements Predicate {
  private final int kind;

  UsageRecordPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean test(Object record) {
    return (((AppUsageRecord) record).bitField & 32) != 0;
  }
}
