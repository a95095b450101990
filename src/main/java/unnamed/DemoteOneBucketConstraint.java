/*
 * Moves bucket 20 to 30 and 30 to 40; every other value, including 10 and 40, is kept.
 */
package unnamed;

public final class DemoteOneBucketConstraint extends BucketMappingConstraint {
   @Override
   protected final int mapBucket(int bucket) {
      if (bucket != 20) {
         if (bucket != 30) {
            return bucket;
         } else {
            return 40;
         }
      } else {
         return 30;
      }
   }
}
