/*
 * Migrates per-app usage counters stored as flat preference entries into a GroupsMetadata message.
 * buildCounts copies the input into a builder and marks it migrated. It then walks every
 * preference key, groups keys by their first three pipe-separated parts, and for each distinct
 * group reads the matching "|w" and "|c" long values into one UsageRecord. That record is appended
 * to the records list. Input already marked migrated is returned unchanged, so the conversion runs
 * at most once per message.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DownloadCountsBuilder implements SummaryBuilder {
    @Override // unnamed.SummaryBuilder
    public final GeneratedMessageLite buildCounts(ClientWrapper clientWrapper, GeneratedMessageLite protoMessage) {
        GroupsMetadata groupsMetadata = (GroupsMetadata) protoMessage;
        // Idempotence guard: a second pass would append the same records again.
        if (groupsMetadata.migrated) {
            return groupsMetadata;
        }
        // Holds the "package|name|type" prefixes already turned into records; both the "|w" and
        // "|c" keys of one group share a prefix and would otherwise produce two records.
        HashSet hashSet = new HashSet();
        MessageBuilder messageBuilder = (MessageBuilder) groupsMetadata.dynamicMethod(5, null);
        // Merging the input first keeps its existing records and fields; new records are appended
        // after them.
        messageBuilder.mergeFrom(groupsMetadata);
        if (!messageBuilder.message.isMutable()) {
            messageBuilder.ensureMutable();
        }
        GroupsMetadata migratedMetadata = (GroupsMetadata) messageBuilder.message;
        migratedMetadata.bitField0 |= 2;
        migratedMetadata.migrated = true;
        // Preference keys have the form "package|name|type|suffix".
        Iterator it = clientWrapper.getAllPreferences().entrySet().entryIterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            List list = Splitter.on("|").splitToList((CharSequence) next.getKey());
            // Keys with fewer than four parts are ignored. The third part must parse as an int, or
            // Integer.parseInt throws NumberFormatException and the whole build fails.
            if (list.size() >= 4) {
                String packageName = (String) list.get(0);
                String name = (String) list.get(1);
                int parseInt = Integer.parseInt((String) list.get(2));
                // Rebuilding the prefix from the parsed int normalizes it: key "p|n|07|w" gives
                // prefix "p|n|7", so the lookups read "p|n|7|w" and "p|n|7|c".
                String groupKey = packageName + "|" + name + "|" + parseInt;
                if (!hashSet.contains(groupKey)) {
                    hashSet.add(groupKey);
                    String durationKey = groupKey + "|w";
                    String countKey = groupKey + "|c";
                    // Duration comes from the "|w" entry and count from the "|c" entry; the value
                    // for a missing key is whatever getLongPref returns.
                    long duration = clientWrapper.getLongPref(durationKey);
                    long count = clientWrapper.getLongPref(countKey);
                    MessageBuilder recordBuilder = UsageRecord.DEFAULT_INSTANCE.newBuilder();
                    MessageBuilder identityBuilder = AppIdentityProto.DEFAULT_INSTANCE.newBuilder();
                    if (!identityBuilder.message.isMutable()) {
                        identityBuilder.ensureMutable();
                    }
                    AppIdentityProto nameIdentity = (AppIdentityProto) identityBuilder.message;
                    // getClass() serves as a null check, so a null value throws
                    // NullPointerException before it is stored.
                    name.getClass();
                    nameIdentity.bitField0 |= 1;
                    nameIdentity.name = name;
                    if (!identityBuilder.message.isMutable()) {
                        identityBuilder.ensureMutable();
                    }
                    AppIdentityProto packageIdentity = (AppIdentityProto) identityBuilder.message;
                    packageName.getClass();
                    packageIdentity.bitField0 |= 2;
                    packageIdentity.packageName = packageName;
                    if (!recordBuilder.message.isMutable()) {
                        recordBuilder.ensureMutable();
                    }
                    UsageRecord identityRecord = (UsageRecord) recordBuilder.message;
                    AppIdentityProto builtIdentity = (AppIdentityProto) identityBuilder.build();
                    builtIdentity.getClass();
                    identityRecord.identity = builtIdentity;
                    identityRecord.bitField0 |= 1;
                    if (!recordBuilder.message.isMutable()) {
                        recordBuilder.ensureMutable();
                    }
                    UsageRecord typeRecord = (UsageRecord) recordBuilder.message;
                    // In the record's presence bits, identity is 1, type 8, count 16 and duration
                    // 32.
                    typeRecord.bitField0 |= 8;
                    typeRecord.type = parseInt;
                    if (!recordBuilder.message.isMutable()) {
                        recordBuilder.ensureMutable();
                    }
                    UsageRecord countRecord = (UsageRecord) recordBuilder.message;
                    countRecord.bitField0 |= 16;
                    countRecord.count = count;
                    if (!recordBuilder.message.isMutable()) {
                        recordBuilder.ensureMutable();
                    }
                    UsageRecord durationRecord = (UsageRecord) recordBuilder.message;
                    durationRecord.bitField0 |= 32;
                    durationRecord.duration = duration;
                    if (!messageBuilder.message.isMutable()) {
                        messageBuilder.ensureMutable();
                    }
                    GroupsMetadata recordsMetadata = (GroupsMetadata) messageBuilder.message;
                    UsageRecord builtRecord = (UsageRecord) recordBuilder.build();
                    builtRecord.getClass();
                    // The records list may be shared and immutable after the merge, so it is made
                    // mutable before adding.
                    recordsMetadata.ensureRecordsIsMutable();
                    recordsMetadata.records.add(builtRecord);
                }
            }
        }
        return (GroupsMetadata) messageBuilder.build();
    }
}
