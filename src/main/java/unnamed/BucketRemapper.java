/*
 * Base class for modifiers that map each bucket value on its own through remapBucket. The result
 * keeps the input's order and size: records whose bucket is unchanged are reused, and only changed
 * ones are rebuilt through withBucketValue. No constraints are written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BucketRemapper implements BucketModifier {
    protected abstract int remapBucket(int bucket);

    @Override
    public final List modifyBuckets(List buckets) {
        List modifiedBuckets = new ArrayList<>(buckets.size());

        for (EventRecord eventRecord : (List<EventRecord>) buckets) {
            int bucket = eventRecord.kind;
            int updatedBucket = this.remapBucket(bucket);

            EventRecord updatedEventRecord = eventRecord;
            if (updatedBucket != bucket) {
                updatedEventRecord = BucketModifier.withBucketValue(eventRecord, updatedBucket);
            }

            modifiedBuckets.add(updatedEventRecord);
        }

        return modifiedBuckets;
    }

    @Override
    public final void writeConstraints(MessageBuilder statsRecord) {
    }
}
