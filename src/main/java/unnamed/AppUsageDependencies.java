/*
 * Holds a MetricsLogger and an InferenceConfig passed in together, plus ONE_DAY_MILLIS, which is
 * 86,400,000 ms.
 */
package unnamed;

import java.time.Duration;

public final class AppUsageDependencies {
  public static final long ONE_DAY_MILLIS = Duration.ofHours(24L).toMillis();
  
  public final MetricsLogger bucketLimits;
  
  public final InferenceConfig bucketStore;
  
  public AppUsageDependencies(final MetricsLogger bucketLimits, final InferenceConfig bucketStore) {
    this.bucketLimits = bucketLimits;
    this.bucketStore = bucketStore;
  }
}
