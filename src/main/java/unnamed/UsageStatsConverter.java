/*
 * Converts a list of UsageRecords into one UsageBatch. Each record becomes a UsageEntry with the
 * record's duration and count and a UsageKey of its package, name, type, timestamp and label. The
 * batch also stores the sums of all durations and counts. An empty list yields a batch with no
 * entries and both totals set to zero.
 */
package unnamed;

import java.util.List;

public final class UsageStatsConverter implements Function2 {
    @Override // unnamed.Function2
    public final Object toUsageProto(Object obj) {
        List list = (List) obj;
        MessageBuilder batchBuilder = UsageBatch.DEFAULT_INSTANCE.newBuilder();
        // These are running sums; long addition wraps without error on overflow.
        long totalDuration = 0;
        long totalCount = 0;
        for (UsageRecord usageRecord : (List<UsageRecord>) list) {
            MessageBuilder entryBuilder = UsageEntry.DEFAULT_INSTANCE.newBuilder();
            MessageBuilder keyBuilder = UsageKey.DEFAULT_INSTANCE.newBuilder();
            AppIdentityProto appIdentity = usageRecord.identity;
            // A record without an identity uses the default instance for both package and name.
            if (appIdentity == null) {
                appIdentity = AppIdentityProto.DEFAULT_INSTANCE;
            }
            String packageName = appIdentity.packageName;
            if (!keyBuilder.message.isMutable()) {
                keyBuilder.ensureMutable();
            }
            UsageKey packageKey = (UsageKey) keyBuilder.message;
            // getClass() is a null check: a null package name, name or label throws
            // NullPointerException and aborts the whole conversion.
            packageName.getClass();
            // UsageKey presence bits are name 1, type 2, package 4, timestamp 64 and label 128.
            packageKey.bitField0 |= 4;
            packageKey.packageName = packageName;
            AppIdentityProto nameIdentity = usageRecord.identity;
            if (nameIdentity == null) {
                nameIdentity = AppIdentityProto.DEFAULT_INSTANCE;
            }
            String name = nameIdentity.name;
            if (!keyBuilder.message.isMutable()) {
                keyBuilder.ensureMutable();
            }
            UsageKey nameKey = (UsageKey) keyBuilder.message;
            name.getClass();
            nameKey.bitField0 |= 1;
            nameKey.name = name;
            int type = usageRecord.type;
            if (!keyBuilder.message.isMutable()) {
                keyBuilder.ensureMutable();
            }
            UsageKey typeKey = (UsageKey) keyBuilder.message;
            typeKey.bitField0 |= 2;
            typeKey.type = type;
            long timestamp = usageRecord.timestamp;
            if (!keyBuilder.message.isMutable()) {
                keyBuilder.ensureMutable();
            }
            UsageKey timestampKey = (UsageKey) keyBuilder.message;
            timestampKey.bitField0 |= 64;
            timestampKey.timestamp = timestamp;
            String label = usageRecord.label;
            if (!keyBuilder.message.isMutable()) {
                keyBuilder.ensureMutable();
            }
            UsageKey labelKey = (UsageKey) keyBuilder.message;
            label.getClass();
            labelKey.bitField0 |= 128;
            labelKey.label = label;
            UsageKey builtKey = (UsageKey) keyBuilder.build();
            if (!entryBuilder.message.isMutable()) {
                entryBuilder.ensureMutable();
            }
            UsageEntry keyEntry = (UsageEntry) entryBuilder.message;
            builtKey.getClass();
            keyEntry.key = builtKey;
            keyEntry.bitField0 |= 1;
            long duration = usageRecord.duration;
            if (!entryBuilder.message.isMutable()) {
                entryBuilder.ensureMutable();
            }
            UsageEntry durationEntry = (UsageEntry) entryBuilder.message;
            durationEntry.bitField0 |= 2;
            durationEntry.duration = duration;
            long count = usageRecord.count;
            if (!entryBuilder.message.isMutable()) {
                entryBuilder.ensureMutable();
            }
            UsageEntry countEntry = (UsageEntry) entryBuilder.message;
            countEntry.bitField0 |= 4;
            countEntry.count = count;
            if (!batchBuilder.message.isMutable()) {
                batchBuilder.ensureMutable();
            }
            UsageBatch usageBatch = (UsageBatch) batchBuilder.message;
            UsageEntry builtEntry = (UsageEntry) entryBuilder.build();
            builtEntry.getClass();
            // The entries list may be shared and immutable, so it is replaced by a mutable copy
            // before adding.
            ProtoList protoList = usageBatch.entries;
            if (!protoList.isModifiable()) {
                usageBatch.entries = GeneratedMessageLite.mutableCopy(protoList);
            }
            usageBatch.entries.add(builtEntry);
            // For example, durations 5 and 7 with counts 1 and 2 give totalDuration 12 and
            // totalCount 3.
            totalDuration += usageRecord.duration;
            totalCount += usageRecord.count;
        }
        if (!batchBuilder.message.isMutable()) {
            batchBuilder.ensureMutable();
        }
        UsageBatch durationBatch = (UsageBatch) batchBuilder.message;
        // Totals are set after the loop and marked present even when they are zero.
        durationBatch.bitField0 |= 1;
        durationBatch.totalDuration = totalDuration;
        if (!batchBuilder.message.isMutable()) {
            batchBuilder.ensureMutable();
        }
        UsageBatch countBatch = (UsageBatch) batchBuilder.message;
        countBatch.bitField0 |= 2;
        countBatch.totalCount = totalCount;
        return (UsageBatch) batchBuilder.build();
    }
}
