/*
 * Bucket constraint on BucketConstraintBase that gives every input bucket 0 and an expiry equal to
 * the instant it is computed.
 */
package unnamed;

import java.time.Instant;

import java.util.List;

public final class ActiveBucketConstraint extends BucketConstraintBase {
   private static final MessageBuilder DEFAULT_PROTO;

   static {
      // Built once in the static initializer and returned by every instance's getDefaultProto:
      // minCount 0 with the low bit of maxFeatures set.
      MessageBuilder builder = ModelParams.DEFAULT_INSTANCE.createBuilder();
      builder.ensureMutable();
      ModelParams params = (ModelParams) builder.instance;
      params.minCount = 0;
      params.maxFeatures |= 1;
      DEFAULT_PROTO = builder;
   }

   public ActiveBucketConstraint(AppUsageManager usageManager, List packages) {
      super(usageManager, packages);
   }

   @Override
   protected final int computeBucket(ConstraintInput input) {
      return 0;
   }

   @Override
   protected final Instant computeExpiry(ConstraintInput input) {
      return Instant.now();
   }

   @Override
   public final MessageBuilder getDefaultProto() {
      return DEFAULT_PROTO;
   }
}
