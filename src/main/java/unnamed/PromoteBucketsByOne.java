/*
 * Shifts bucket 20 to 30 and 30 to 40; other values, including 40, pass unchanged.
 */
package unnamed;

public final class PromoteBucketsByOne extends BucketRemapper {
    @Override
    protected int remapBucket(int bucket) {
        if (bucket != 20) {
            return bucket != 30 ? bucket : 40;
        } else {
            return 30;
        }
    }
}
