/*
 * Demotes bucket-10 records to 20 when the model's confidence is low and the app has not been used
 * recently. Only records whose highest model probability is below the configured threshold are
 * checked, against the injected last-used map and the configured time window. No constraints are
 * written.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StaleBucketConstraint implements BucketModifier {
    private final AppUsageConfig settings;
    private final Map lastUsedTimes;

    @Override
    public final List modifyBuckets(List buckets) {
        AppUsageConfig settings = this.settings;
        float constraintProbability = ((Double)
            settings.getLastLaunchTimeConstraintProbability().get()).floatValue();
        long lastLaunchTimeConstraint = settings.getLastLaunchTimeConstraint();

        List modifiedBuckets = new ArrayList<>(buckets.size());
        for (EventRecord eventRecord : (List<EventRecord>) buckets) {

            // Records at any bucket other than 10 pass through untouched.
            if (eventRecord.kind != 10) {
                modifiedBuckets.add(eventRecord);
                continue;
            }
            EventRecord bucket = eventRecord;
            IdList ids = eventRecord.ids == null
                ? IdList.DEFAULT_INSTANCE
                : eventRecord.ids;

            // Check if the highest probability reaches the constraint
            Float maxProbability = (Float) Collections.max(ids.modelIds);
            if (maxProbability >= constraintProbability) {
                modifiedBuckets.add(bucket);
                continue;
            }

            // Get the last used time for the package
            Map lastUsedTimes = this.lastUsedTimes;
            // A package missing from the map defaults to one millisecond older than the window, so
            // it counts as stale and is demoted.
            long lastUsedTimeMs = lastUsedTimes.containsKey(bucket.packageName)
                ? ((Long)lastUsedTimes.get(bucket.packageName)).longValue()
                : Instant.now()
                .minusMillis(1 + lastLaunchTimeConstraint)
                .toEpochMilli();

            // If the package hasn't been used recently, move it to bucket 20
            if (Instant.now().minusMillis(lastLaunchTimeConstraint).isAfter(Instant.ofEpochMilli(lastUsedTimeMs))) {
                EventRecord updatedBucket = BucketModifier.withBucketValue(bucket, 20);
                modifiedBuckets.add(updatedBucket);
            } else {
                modifiedBuckets.add(bucket);
            }
        }

        return modifiedBuckets;
    }

    @Override
    public final void writeConstraints(MessageBuilder statsBuilder) {

    }

    public StaleBucketConstraint(
        AppUsageConfig settings,
        Map lastUsedTimes
    ) {
        this.settings = settings;
        this.lastUsedTimes = lastUsedTimes;
    }
}
