/*
 * Caps how many apps may keep buckets below 30. The records are copied and sorted, the first
 * activeLimit keep their bucket, later records at 10 or below drop to 20 until workingSetLimit
 * records have been seen, and every record after that drops to 30. Integer.MAX_VALUE for a limit
 * means no cap. writeConstraints records each real limit in the stats message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActiveLimitModifier implements BucketModifier {
    private final int activeLimit;
    private final int workingSetLimit;

    private static final Comparator SORT_ORDER = new RecordComparator(2);

    public ActiveLimitModifier(int activeLimit, int workingSetLimit) {
        this.activeLimit = activeLimit;
        this.workingSetLimit = workingSetLimit;
        // A MAX_VALUE active limit skips this check, so only a real active limit above the
        // combined limit is rejected; equal limits are allowed.
        if (this.activeLimit != 2147483647 && this.activeLimit > this.workingSetLimit) {
            throw new IllegalArgumentException(
                Utils.concatIntsTail(
                    this.workingSetLimit,
                    this.activeLimit,
                    "Active limit ",
                    " greater than limit for Active+Working Set: "
                )
            );
        }
    }

    protected Comparator getComparator() {
        return SORT_ORDER;
    }

    @Override
    public final List modifyBuckets(List buckets) {
        // With both limits uncapped, the caller's own list comes back untouched and unsorted.
        if (this.activeLimit == 2147483647 && this.workingSetLimit == 2147483647) {
            return buckets;
        }

        List sortedBuckets = new ArrayList<>(buckets);
        // Sorting a copy leaves the caller's list unchanged, but the result comes back in sorted
        // order, not input order.
        Collections.sort(sortedBuckets, this.getComparator());
        int activeNeeded = this.activeLimit;
        int workingSetNeeded = this.workingSetLimit;

        for(int i = 0; i < sortedBuckets.size(); ++i) {
            EventRecord record = (EventRecord)sortedBuckets.get(i);
            int bucket = record.kind;
            // The first record at 30 or more ends the pass; it and every record after it keep
            // their buckets.
            if (bucket >= 30) {
                break;
            }

            // Past the combined limit an app drops to 30; past the active limit an active app drops to 20
            int targetBucket = 30;
            // Example with activeLimit 2, workingSetLimit 3 and sorted buckets 10,10,10,10,20:
            // records 0 and 1 keep 10, record 2 (activeNeeded 0) becomes 20, and records 3 and 4
            // (workingSetNeeded 0 or less) become 30. A bucket between 20 and 30 is never changed.
            if (workingSetNeeded > 0 || bucket > 20) {
                if (activeNeeded <= 0 && bucket <= 10) {
                    targetBucket = 20;
                } else {
                    targetBucket = bucket;
                }
            }

            if (targetBucket != bucket) {
                EventRecord updatedRecord = BucketModifier.withBucketValue(record, targetBucket);
                sortedBuckets.set(i, updatedRecord);
            }

            // Both counters fall once for each record seen, whether or not its bucket changed.
            --workingSetNeeded;
            --activeNeeded;
        }

        return sortedBuckets;
    }

    @Override
    public final void writeConstraints(MessageBuilder builder) {
        if (this.activeLimit != 2147483647) {
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            StatsRecord stats = (StatsRecord)builder.message;
            // Bit 256 goes with lowCount here, and bit 512 goes with highCount below.
            stats.bucket |= 256;
            stats.lowCount = this.activeLimit;
        }

        if (this.workingSetLimit != 2147483647) {
            if (!builder.message.isMutable()) {
                builder.copyOnWrite();
            }
            StatsRecord stats = (StatsRecord)builder.message;
            stats.bucket |= 512;
            stats.highCount = this.workingSetLimit;
        }

    }
}
