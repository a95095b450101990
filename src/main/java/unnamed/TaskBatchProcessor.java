/*
 * Turns a list of FileGroups into identity-tagged wrappers and appends them to the entries given
 * at construction. For every file of every wrapper, it starts an asynchronous lookup through the
 * owner's client. A GroupCallback then updates per-identity maps plus a set and counter shared by
 * all lookups. Once all lookups are combined, SummaryCallback receives the per-identity counters,
 * the tracked groups, the shared counter and the limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskBatchProcessor implements AsyncFunction {
    public final List entries;
    public final int limit;
    public final GroupTracker owner;

    public TaskBatchProcessor(GroupTracker groupTracker, List list, int i) {
        this.owner = groupTracker;
        this.entries = list;
        this.limit = i;
    }

    @Override // unnamed.AsyncTask
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        // Works on a copy, so the list passed to the constructor is never modified.
        ArrayList arrayList = new ArrayList(this.entries);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FileGroup fileGroup = (FileGroup) it.next();
            MessageBuilder identityBuilder = AppIdentityProto.DEFAULT_INSTANCE.newBuilder();
            String groupName = fileGroup.groupName;
            if (!identityBuilder.message.isMutable()) {
                identityBuilder.ensureMutable();
            }
            AppIdentityProto nameIdentity = (AppIdentityProto) identityBuilder.message;
            groupName.getClass();
            nameIdentity.bitField0 |= 1;
            nameIdentity.name = groupName;
            // An empty owner package falls back to a fixed default package name, so every identity
            // has bit 2 and a package set.
            if (fileGroup.ownerPackage.isEmpty()) {
                if (!identityBuilder.message.isMutable()) {
                    identityBuilder.ensureMutable();
                }
                AppIdentityProto defaultPackageIdentity = (AppIdentityProto) identityBuilder.message;
                defaultPackageIdentity.bitField0 |= 2;
                defaultPackageIdentity.packageName = "com.google.android.gms";
            } else {
                String ownerPackage = fileGroup.ownerPackage;
                if (!identityBuilder.message.isMutable()) {
                    identityBuilder.ensureMutable();
                }
                AppIdentityProto packageIdentity = (AppIdentityProto) identityBuilder.message;
                ownerPackage.getClass();
                packageIdentity.bitField0 |= 2;
                packageIdentity.packageName = ownerPackage;
            }
            arrayList.add(new GroupWrapper((AppIdentityProto) identityBuilder.build(), fileGroup));
        }
        // hashMap holds a GroupCounter per identity key, hashMap2 the group of each tracked
        // identity, hashMap3 file-key sets per identity, and hashMap4 key sets for tracked
        // identities. hashSet and atomicLong are handed to every GroupCallback.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        HashMap hashMap3 = new HashMap();
        HashMap hashMap4 = new HashMap();
        HashSet hashSet = new HashSet();
        AtomicLong atomicLong = new AtomicLong(0);
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            GroupWrapper groupWrapper = (GroupWrapper) arrayList.get(i);
            AppIdentityProto appIdentity = groupWrapper.identity;
            Set fileKeys = GroupTracker.keySetFor(hashMap3, GroupTracker.keyOf(appIdentity));
            String key = GroupTracker.keyOf(appIdentity);
            GroupCounter groupCounter = (GroupCounter) hashMap.get(key);
            // The counter is created on first sight of a key; wrappers with the same package and
            // name share one counter.
            if (groupCounter == null) {
                hashMap.put(key, new GroupCounter(0));
                groupCounter = (GroupCounter) hashMap.get(key);
            }
            // Untracked identities get a null trackedKeys and no hashMap2 entry. For tracked ones,
            // a later wrapper with the same key replaces the earlier group.
            Set trackedKeys = appIdentity.tracked ? GroupTracker.keySetFor(hashMap4, GroupTracker.keyOf(appIdentity)) : null;
            if (appIdentity.tracked) {
                hashMap2.put(GroupTracker.keyOf(appIdentity), groupWrapper.group);
            }
            FileGroup fileGroup2 = groupWrapper.group;
            int size = fileGroup2.files.size();
            for (FileKey fileKey : (Iterable<FileKey>) fileGroup2.files) {
                boolean isInlineFileUrl = AppUsageUtils.isInlineFileUrl(fileKey);
                int mode = EnumLookup.modeOf(fileGroup2.mode);
                // A mode of 0 is mapped to 1, so the group key always gets a nonzero mode.
                if (mode == 0) {
                    mode = 1;
                }
                GroupKey groupKey = AppUsageUtils.toGroupKey(fileKey, mode);
                FluentFuture future = FluentFuture.from(this.owner.client.lookup(groupKey));
                AsyncStepFunction asyncStepFunction = new AsyncStepFunction(16);
                GroupTracker groupTracker = this.owner;
                Executor executor = groupTracker.executor;
                // A FileLookupException is recovered by AsyncStepFunction variant 16. The result
                // is then mapped by BoundFunction variant 10 and passed to the GroupCallback, all
                // on the owner's executor.
                arrayList2.add(FutureUtils.transform(future.catchingAsync(FileLookupException.class, asyncStepFunction, executor).transform(new BoundFunction(groupTracker, 10), executor), new GroupCallback(hashSet, groupKey, atomicLong, fileKeys, isInlineFileUrl, groupCounter, groupWrapper, trackedKeys), executor));
            }
            // Assigns rather than adds, so with a shared counter the last wrapper for a key
            // decides the total; a group of 3 files sets total to 3.
            groupCounter.total = size;
        }
        // combineAll waits for every per-file future, and SummaryCallback runs once after all of
        // them.
        return AppUsageUtils.combineAll(arrayList2).call(new SummaryCallback(this.owner, hashMap, hashMap2, atomicLong, this.limit), this.owner.executor);
    }
}
