/*
 * Chooses which queued backlog entries go out in the next batch. The constructor takes the lazily
 * created ConfigResolver and Preconditions singletons and owns a BatchQueue. selectBatch, locked
 * on the batcher and then on the passed resolver, picks one of four modes from queue state and
 * count and byte limits, reports the choice as a BatteryEvent, and builds the batch; a mode that
 * yields nothing falls through to an in-order walk that removes what it takes and is topped up
 * within the leftover limits.
 */
package unnamed;

import android.content.Context;


import java.util.Iterator;

public final class StandbyBatcher extends ConfigResolver {
    public static volatile StandbyBatcher instance2;
    public final ConfigResolver baseInstance;
    public final Preconditions logger;
    public final BatchQueue queue;

    public StandbyBatcher() {
        super(null);
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check stops two threads from each creating an instance.
        if (ConfigResolver.instance == null) {
            synchronized (ConfigResolver.class) {
                if (ConfigResolver.instance == null) {
                    ConfigResolver.instance = new ConfigResolver(0);
                }
            }
        }
        ConfigResolver resolver = ConfigResolver.instance;
        // Same pattern for the Preconditions singleton.
        if (Preconditions.instance == null) {
            synchronized (Preconditions.class) {
                if (Preconditions.instance == null) {
                    Preconditions.instance = new Preconditions(0);
                }
            }
        }
        Preconditions preconditions = Preconditions.instance;
        baseInstance = resolver;
        logger = preconditions;
        queue = new BatchQueue();
    }

    public final synchronized ParcelableBatch selectBatch(ConfigResolver configResolver, ContextualEventReporter contextualEventReporter) {
        // hardLimit caps how many entries a batch takes; byteLimit caps their summed sizeBytes.
        long hardLimit = PowerLimits.getHardLimit(contextualEventReporter.getContext());
        Context context = contextualEventReporter.getContext();
        long byteLimit = PowerLimits.instance.limits().maxBatchBytes(context);
        BatchQueue batchQueue = this.queue;
        int count = batchQueue.count();
        int oversizedCount = batchQueue.lengthLimit();
        // Entries counted by lengthLimit are treated as oversized; the rest are regular.
        int regularCount = count - oversizedCount;
        long softLimit = PowerLimits.getSoftLimit(contextualEventReporter.getContext());
        int intValue;
        // Checks run in priority order: starved entries, then smallest-first near the soft limit,
        // then oversized entries, else in order.
        if (batchQueue.hasStarvedEvents(contextualEventReporter)) {
            contextualEventReporter.reportContextualEvent(BatteryEvent.BA_SELECTED_STARVED_EVENTS);
            intValue = 3;
        } else if (count >= Math.floor(softLimit * 0.9d)) {
            contextualEventReporter.reportContextualEvent(BatteryEvent.BA_SELECTED_SMALLEST_FIRST);
            intValue = 4;
        } else if (oversizedCount > 0 && oversizedCount >= Math.floor(regularCount * 0.1d)) {
            contextualEventReporter.reportContextualEvent(BatteryEvent.BA_SELECTED_OVERSIZED_EVENTS);
            intValue = 2;
        } else {
            contextualEventReporter.reportContextualEvent(BatteryEvent.BA_SELECTED_IN_ORDER_EVENTS);
            intValue = 1;
        }
        ImmutableListBuilder builder = new ImmutableListBuilder();
        ImmutableList selected;
        // The passed resolver stays locked for the whole selection, on top of this batcher's lock.
        synchronized (configResolver) {
            selection:
            {
                // Mode 4 takes only what selectWithinLimits returns, even if empty; it never falls
                // through.
                if (intValue == 4) {
                    ImmutableList entries = batchQueue.selectWithinLimits(hardLimit, byteLimit).entries;
                    if (!entries.isEmpty()) {
                        builder.addAll(entries);
                    }
                    break selection;
                }
                // Mode 2 with no oversized entries falls through to in-order selection; mode 3
                // goes there directly.
                if (intValue == 2) {
                    ImmutableList entries = batchQueue.selectOversized().entries;
                    if (!entries.isEmpty()) {
                        builder.addAll(entries);
                        break selection;
                    }
                }
                // An empty in-order result falls through to the manual walk below, which is also
                // where mode 1 starts.
                if (intValue == 2 || intValue == 3) {
                    ImmutableList entries = batchQueue.selectInOrder().entries;
                    if (!entries.isEmpty()) {
                        builder.addAll(entries);
                        break selection;
                    }
                }
                // Take backlog entries in order until the count or byte limit is reached.
                ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder();
                // The queue is locked while iterating and removing, since entries, index and
                // totalBytes must change together.
                synchronized (batchQueue) {
                    Iterator it = batchQueue.entries.iterator();
                    long j = 0L;
                    int i = 0;
                    while (it.hasNext()) {
                        ParcelableBatchEntry parcelableBatchEntry = (ParcelableBatchEntry) it.next();
                        long sizeBytes = parcelableBatchEntry.sizeBytes;
                        // An entry bigger than the whole byte limit is left queued and reported
                        // each pass, so it never blocks smaller entries behind it.
                        if (sizeBytes > byteLimit) {
                            contextualEventReporter.reportContextualEvent(BatteryEvent.BACKLOG_ENTRY_SKIPPED_BECAUSE_OF_LIMITS);
                        } else {
                            j += sizeBytes;
                            // The first entry that would overflow the byte total ends the walk and
                            // is not taken.
                            if (j > byteLimit) {
                                break;
                            }
                            i++;
                            // i counts this entry before the check, so at most hardLimit are
                            // taken; e.g. hardLimit 2 takes two and stops at the third.
                            if (i > hardLimit) {
                                break;
                            }
                            immutableListBuilder.add(parcelableBatchEntry);
                            // Removal goes through the iterator, then the index and byte total are
                            // updated to match.
                            it.remove();
                            batchQueue.index.remove(parcelableBatchEntry);
                            batchQueue.totalBytes -= sizeBytes;
                        }
                    }
                }
                ParcelableBatch parcelableBatch = ParcelableBatch.fromList(immutableListBuilder.build());
                // Count room left; e.g. hardLimit 10 with 7 taken leaves 3.
                long size = hardLimit - parcelableBatch.size();
                if (!parcelableBatch.sizeComputed) {
                    synchronized (parcelableBatch) {
                        if (!parcelableBatch.sizeComputed) {
                            // The cached size is computed once under the batch's lock by summing
                            // sizeBytes through EntrySizeFunction(0).
                            parcelableBatch.cachedSizeBytes = parcelableBatch.entries.stream().mapToLong(new EntrySizeFunction(0)).sum();
                            parcelableBatch.sizeComputed = true;
                        }
                    }
                }
                // Tops up within the leftover room; e.g. byteLimit 1000 with 600 taken leaves 400
                // bytes.
                ParcelableBatch remainder = batchQueue.selectWithinLimits(size, byteLimit - parcelableBatch.cachedSizeBytes);
                builder.addAll(parcelableBatch.entries);
                builder.addAll(remainder.entries);
            }
            selected = builder.build();
        }
        // Wrapped in a fresh batch, so its size cache starts unset.
        return ParcelableBatch.fromList(selected);
    }
}
