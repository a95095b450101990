/*
 * Moves bucket 10 to 20 and passes every other value unchanged.
 */
package unnamed;

public final class PromoteTenToTwenty extends BucketRemapper {
    @Override
    protected int remapBucket(int bucket) {
        return bucket == 10 ? 20 : bucket;
    }
}
