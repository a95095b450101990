/*
 * Maps buckets 20 and 30 both to 40; every other value, such as 10, passes through unchanged.
 */
package unnamed;

public final class MergeWorkingSetIntoFrequentConstraint extends BucketMappingConstraint {
   @Override
   protected final int mapBucket(int bucket) {
      int mapped;
      if (bucket != 20 && bucket != 30) {
         mapped = bucket;
      } else {
         mapped = 40;
      }

      return mapped;
   }
}
