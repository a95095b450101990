/*
 * Turns a map of package name to IdList into a SessionRecord. Each non-excluded package becomes an
 * EventRecord whose bucket and timestamp come from the subclass. The record list then passes
 * through every modifier in list order, and the same modifiers write their limits into a stats
 * message stored on the record. Modifier order matters, because each modifyBuckets call receives
 * the previous one's output.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AppBucketSnapshotBuilder {
    private final AppStandbyBucketManager2 manager;
    /**
     * The list is null-checked and kept as given, not copied.
     */
    public final List modifiers;

    protected abstract int getBucket(IdList probability);

    protected abstract Instant getTimestamp(IdList probability);

    public abstract MessageBuilder createBuilder();

    public AppBucketSnapshotBuilder(
        AppStandbyBucketManager2 manager,
        List modifiers
    ) {
        this.manager = manager;
        Checks.checkNotNull(modifiers);
        this.modifiers = modifiers;
    }

    public final SessionRecord buildSnapshot(Map<String, IdList> bucketProbabilityMap) {
        // The stats start from this builder's own (a copy, as createBuilder may hand out a shared
        // builder) and receive each modifier's limits.
        MessageBuilder stats = createBuilder().clone();
        for (BucketModifier modifier : (List<BucketModifier>) this.modifiers) {
            modifier.writeConstraints(stats);
        }
        MessageBuilder builder = SessionRecord.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        SessionRecord snapshot = (SessionRecord) builder.instance;
        snapshot.stats = (StatsRecord) stats.build();
        // Bit 2 is set alongside the stats field.
        snapshot.version |= 2;
        snapshot.ensureEntriesIsMutable();
        // buildBuckets runs the modifiers again here, so each modifier is used twice per snapshot:
        // once for constraints and once for buckets.
        GeneratedMessageLite.addAll(buildBuckets(bucketProbabilityMap), snapshot.entries);
        return (SessionRecord) builder.build();
    }

    public final List buildBuckets(Map<String, IdList> bucketProbabilityMap) {
        List bucketsList = new ArrayList<>(bucketProbabilityMap.size());

        for (Map.Entry<String, IdList> entry : bucketProbabilityMap.entrySet()) {
            String packageName = (String)entry.getKey();
            // Excluded packages are skipped before any modifier runs; a modifier that appends
            // records can still add them back.
            if (!this.manager.isExcluded(packageName)) {
                IdList probability = (IdList)entry.getValue();
                int bucket = this.getBucket(probability);
                MessageBuilder builder = EventRecord.DEFAULT_INSTANCE.newBuilder();
                if (!builder.message.isMutable()) {
                    builder.copyOnWrite();
                }
                EventRecord event = (EventRecord)builder.message;
                // getClass() serves as a null check: a null key throws NullPointerException here,
                // and a null value does the same at the later probability.getClass().
                packageName.getClass();
                // Each field is written with its own flag bit: 1 for the name, 2 for the bucket,
                // 32 for the last-used time and 8 for the ids.
                event.flags |= 1;
                event.packageName = packageName;

                if (!builder.message.isMutable()) {
                    builder.copyOnWrite();
                }
                event = (EventRecord)builder.message;
                event.flags |= 2;
                event.kind = bucket;

                long timestamp = this.getTimestamp(probability).toEpochMilli();
                if (!builder.message.isMutable()) {
                    builder.copyOnWrite();
                }
                event = (EventRecord)builder.message;
                event.flags |= 32;
                event.lastUsedMillis = timestamp;

                if (!builder.message.isMutable()) {
                    builder.copyOnWrite();
                }
                event = (EventRecord)builder.message;
                probability.getClass();
                event.ids = probability;
                event.flags |= 8;

                EventRecord record = (EventRecord)builder.build();
                bucketsList.add(record);
            }
        }

        List result = bucketsList;

        // One modifier's output is the next one's input; with no modifiers the freshly built list
        // is returned.
        for (BucketModifier modifier : (List<BucketModifier>) this.modifiers) {
            result = modifier.modifyBuckets(result);
        }

        return result;
    }
}
