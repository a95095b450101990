package unnamed;

import java.util.function.Predicate;

/**
 * The filter that AppUsageFeatureUtils.toTimestampList applies to app-usage records. The class is
 * absent from this tree and no caller shows what it tests, so test() is not reconstructed.
 */
final class UsageRecordPredicate implements Predicate {
  private final int kind;

  UsageRecordPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean test(Object record) {
    throw new UnreconstructedBinding("UsageRecordPredicate#" + kind);
  }
}
