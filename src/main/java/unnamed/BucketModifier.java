/*
 * Contract for one step in the bucket pipeline: modifyBuckets returns a possibly new list of
 * EventRecords, and writeConstraints may add limits to the stats builder. The static helpers write
 * the package name with flag bit 1 and the bucket kind with flag bit 2, the same bits
 * AppBucketSnapshotBuilder sets.
 */
package unnamed;

import java.util.List;

public interface BucketModifier {

    public static EventRecord buildRecord(MessageBuilder eventBuilder) {
        GeneratedMessageLite built = eventBuilder.j();
        if (built != null) {
            return (EventRecord) built;
        }
        // A null result throws NullPointerException instead of returning null.
        throw null;
    }

    public static void writePackageName(String packageName, MessageBuilder eventBuilder) {
        if (packageName == null) {
            // A null package name throws NullPointerException before the builder is touched.
            throw null;
        }
        if (!eventBuilder.b.G()) {
            eventBuilder.m();
        }
        EventRecord bucketEntry = (EventRecord) eventBuilder.b;
        bucketEntry.flags |= 1;
        bucketEntry.packageName = packageName;
    }

    public static void writeBucket(int eventType, MessageBuilder eventBuilder) {
        if (!eventBuilder.b.G()) {
            eventBuilder.m();
        }
        EventRecord bucketEntry = (EventRecord) eventBuilder.b;
        bucketEntry.flags |= 2;
        bucketEntry.kind = eventType;
    }

    /**
     * Every modifier that changes a bucket calls this and keeps the returned record in place of
     * the argument.
     */
    public static EventRecord withBucketValue(EventRecord bucketEntry, int i) {
        MessageBuilder builder = (MessageBuilder) bucketEntry.dynamicMethod(5, null);
        builder.o(bucketEntry);
        if (!builder.b.G()) {
            builder.m();
        }
        EventRecord bucketEntry2 = (EventRecord) builder.b;
        bucketEntry2.flags |= 2;
        bucketEntry2.kind = i;
        return (EventRecord) builder.j();
    }

    /**
     * Implementations may reorder, replace or append records, so callers must use the returned
     * list.
     */
    List modifyBuckets(List buckets);

    void writeConstraints(MessageBuilder builder);
}
