/*
 * Bucket constraint that maps the first probability onto buckets using three thresholds given at
 * construction, which must not increase from active to frequent. A probability below the frequent
 * threshold gives 40, below working set 30, below active 20, otherwise 10. Expiry uses fixed
 * probability cutoffs instead of those thresholds. getDefaultProto builds new parameters on each
 * call that record the three thresholds.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.List;

public final class ThresholdBucketConstraint extends BucketConstraintBase {
   private final float activeThreshold;
   private final float workingSetThreshold;
   private final float frequentThreshold;

   public ThresholdBucketConstraint(AppUsageManager usageManager, List packages, float activeThreshold, float workingSetThreshold, float frequentThreshold) {
      super(usageManager, packages);
      this.activeThreshold = activeThreshold;
      this.workingSetThreshold = workingSetThreshold;
      this.frequentThreshold = frequentThreshold;
      // Equal thresholds pass and only an increase fails: 0.8, 0.5, 0.3 is accepted, while 0.5,
      // 0.8, 0.3 throws.
      if (workingSetThreshold > activeThreshold || frequentThreshold > workingSetThreshold) {
         throw new IllegalArgumentException("Thresholds not in decreasing order. Active bucket threshold: " + activeThreshold + ". Working set threshold: " + workingSetThreshold + ". Frequent bucket threshold: " + frequentThreshold);
      }
   }

   @Override
   protected final int computeBucket(ConstraintInput input) {
      // Accepts one or two probabilities but reads only the first, so a second value has no effect
      // on the bucket.
      Checks.checkArgument(input.probabilities.size() == 1 || input.probabilities.size() == 2);
      float probability = input.probabilities.getFloat(0);
      // With thresholds 0.8, 0.5, 0.3 and probability 0.6, the value is not below 0.3 or 0.5 but
      // is below 0.8, giving 20; a value equal to a threshold passes it, so exactly 0.5 also gives
      // 20.
      if (probability < this.frequentThreshold) {
         return 40;
      }
      if (probability < this.workingSetThreshold) {
         return 30;
      }
      if (probability < this.activeThreshold) {
         return 20;
      }
      return 10;
   }

   @Override
   protected final Instant computeExpiry(ConstraintInput input) {
      Checks.checkArgument(input.probabilities.size() == 1 || input.probabilities.size() == 2);
      Instant now = Instant.now();
      // The cutoffs 0.89, 0.6 and 0.5 are fixed and independent of the constructor thresholds: 0.7
      // expires in 3 hours, 0.5 in 7, and 0.4 in 24.
      float probability = input.probabilities.getFloat(0);
      // Higher probabilities are re-evaluated sooner.
      if (probability >= 0.89F) {
         return now.plus(Duration.ofHours(1L));
      }
      if (probability >= 0.6F) {
         return now.plus(Duration.ofHours(3L));
      }
      if (probability >= 0.5F) {
         return now.plus(Duration.ofHours(7L));
      }
      return now.plus(Duration.ofHours(24L));
   }

   @Override
   public final MessageBuilder getDefaultProto() {
      // A new builder is made on each call because it carries this instance's thresholds as alpha,
      // beta and gamma, each with its own maxFeatures bit (16, 32, 64), besides bit 1 and minCount
      // 3.
      MessageBuilder builder = ModelParams.DEFAULT_INSTANCE.createBuilder();
      builder.ensureMutable();
      ModelParams params = (ModelParams) builder.instance;
      params.minCount = 3;
      params.maxFeatures |= 1;
      builder.ensureMutable();
      params = (ModelParams) builder.instance;
      params.maxFeatures |= 16;
      params.alpha = this.activeThreshold;
      builder.ensureMutable();
      params = (ModelParams) builder.instance;
      params.maxFeatures |= 32;
      params.beta = this.workingSetThreshold;
      builder.ensureMutable();
      params = (ModelParams) builder.instance;
      params.maxFeatures |= 64;
      params.gamma = this.frequentThreshold;
      return builder;
   }
}
