package unnamed;

/** The length of the feature buckets, from the bucket_duration_millis flag. */
final class BucketSizes {
    private BucketSizes() {}

    static long bucketSizeMillis() {
        return BatteryEstimatesConfig.getBucketDurationMillis();
    }
}
