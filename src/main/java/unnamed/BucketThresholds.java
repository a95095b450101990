/*
 * Bundles an ExcludedAppsFilter, a snapshot list passed through Checks.checkNotNull, and three
 * float thresholds. The constructor throws IllegalArgumentException unless active >= workingSet >=
 * frequent, so equal values pass. The list is stored as given.
 */
package unnamed;

import java.util.List;

public final class BucketThresholds
{
  public final ExcludedAppsFilter bucketConfig;
  public final float activeThreshold;
  public final float workingSetThreshold;
  public final float frequentThreshold;
  public final List snapshots;

  public BucketThresholds(ExcludedAppsFilter bucketConfig, List snapshots, float activeThreshold, float workingSetThreshold, float frequentThreshold)
  {
    this.bucketConfig = bucketConfig;
    Checks.checkNotNull(snapshots);
    this.snapshots = snapshots;
    this.activeThreshold = activeThreshold;
    this.workingSetThreshold = workingSetThreshold;
    this.frequentThreshold = frequentThreshold;

    if ((workingSetThreshold > activeThreshold) || (frequentThreshold > workingSetThreshold))
    {
      throw new IllegalArgumentException("Thresholds not in decreasing order. Active bucket threshold: " + activeThreshold
          + ". Working set threshold: " + workingSetThreshold + ". Frequent bucket threshold: " + frequentThreshold);
    }
  }
}
