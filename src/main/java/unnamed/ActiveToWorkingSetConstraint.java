/*
 * Remaps bucket 10 to 20 and passes every other value through unchanged.
 */
package unnamed;

public final class ActiveToWorkingSetConstraint extends BucketMappingConstraint {
   @Override
   protected final int mapBucket(int bucket) {
      return bucket == 10 ? 20 : bucket;
   }
}
