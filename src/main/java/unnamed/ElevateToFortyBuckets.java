/*
 * Remaps buckets 20 and 30 to 40; all other values pass through.
 */
package unnamed;

public final class ElevateToFortyBuckets extends BucketRemapper {
    @Override
    protected int remapBucket(int bucket) {
        return bucket != 20 && bucket != 30 ? bucket : 40;
    }
}
