package unnamed;

import java.util.Comparator;

/** Limits on how many apps a model may place in the active and the active plus working set buckets. */
public final class ModelBucketConfig {
  /** Most active first: by bucket, then by the first score, higher first. */
  public static final Comparator<AppBucketEntry> ENTRY_ORDER =
      Comparator.<AppBucketEntry>comparingInt(entry -> entry.bucket)
          .thenComparing(entry -> -scoreOf(entry));

  /** Integer.MAX_VALUE means no limit. */
  public final int activeLimit;
  public final int workingSetLimit;

  public ModelBucketConfig(int activeLimit, int workingSetLimit) {
    this.activeLimit = activeLimit;
    this.workingSetLimit = workingSetLimit;
  }

  private static float scoreOf(AppBucketEntry entry) {
    return entry.scores == null || entry.scores.values.isEmpty() ? 0f : entry.scores.values.getFloat(0);
  }
}
