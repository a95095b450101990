/*
 * Bucket constraint that expects exactly four probabilities and picks the bucket by the position
 * of the largest one. Positions 0 to 3 give 10, 20, 30 or 40. Each result expires 24 hours after
 * it is computed, and default model parameters with minCount 4 are built once and shared.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.Collections;
import java.util.List;

public final class ProbabilityBucketConstraint extends BucketConstraintBase {
   private static final MessageBuilder DEFAULT_PROTO;
   private static final Duration WINDOW = Duration.ofHours(24L);

   static {
      MessageBuilder builder = ModelParams.DEFAULT_INSTANCE.createBuilder();
      builder.ensureMutable();
      ModelParams params = (ModelParams) builder.instance;
      params.minCount = 4;
      params.maxFeatures |= 1;
      DEFAULT_PROTO = builder;
   }

   public ProbabilityBucketConstraint(AppUsageManager usageManager, List packages) {
      super(usageManager, packages);
   }

   @Override
   protected final int computeBucket(ConstraintInput input) {
      // Fails through checkArgument unless there are exactly four entries, so the index below is
      // always 0 to 3.
      Checks.checkArgument(input.probabilities.size() == 4);
      Float max = (Float) Collections.max(input.probabilities);
      // The position of the highest probability selects the bucket.
      int index = input.probabilities.indexOf(max);
      BucketMetadata unused = BucketConstants.METADATA;
      // indexOf returns the first occurrence, so ties go to the lower bucket: for [0.4, 0.1, 0.4,
      // 0.1], index 0 wins and the bucket is 10.
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               return 40;
            }
            return 30;
         }
         return 20;
      }
      return 10;
   }

   @Override
   protected final Instant computeExpiry(ConstraintInput input) {
      return Instant.now().plus(WINDOW);
   }

   @Override
   public final MessageBuilder getDefaultProto() {
      return DEFAULT_PROTO;
   }
}
