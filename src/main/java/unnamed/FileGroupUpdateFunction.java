/*
 * Holds three steps of refreshing file group metadata, picked by caseIndex over two untyped slots
 * and a flag. Case 2, when the feature flag is enabled, logs an event and reads all group keys,
 * feeding them to a case-0 copy. Case 0 then reads each group not yet downloaded, passes it to a
 * GroupUpdateCallback, and waits for all of them to finish. Case 1 checks the outcome of a
 * metadata write, and any higher index fetches a group by key.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class FileGroupUpdateFunction implements AsyncFunction {
    // Selects which of the bundled callbacks apply() runs.
    private final int caseIndex;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public FileGroupUpdateFunction(FileGroupContext context, GroupKey2 groupKey, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = context;
        this.second = groupKey;
        this.flag = flag;
    }

    @Override // unnamed.AsyncFunction
    public final ListenableFuture apply(Object input) throws Exception {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    Void unused = (Void) input;
                    GroupValidator validator = ((FileGroupContext) this.first).groupValidator;
                    boolean flag = this.flag;
                    return validator.getFileGroup((GroupKey2) this.second, flag);
                }
                Void unused = (Void) input;
                FileGroupContext context = (FileGroupContext) this.second;
                if (context.flags.isEnabled()) {
                    Object callback = this.first;
                    boolean flag = this.flag;
                    context.eventLogger.logEvent(1031);
                    GroupValidator validator = context.groupValidator;
                    return validator.chain(validator.metadataStore.readAllGroupKeys(),
                            new FileGroupUpdateFunction(validator, flag, callback, 0));
                }
                return FutureUtils.IMMEDIATE_VOID;
            }
            // A false result logs an event and fails with an IOException. On success, the
            // already-finished group future in the first slot supplies the result, which is also
            // logged as a sharing event when flag is set.
            boolean updated = (Boolean) input;
            Object validator = this.second;
            if (!updated) {
                ((GroupValidator) validator).eventLogger.logEvent(1036);
                return FutureUtils.immediateFailedFuture(new IOException("Unable to update file group metadata"));
            }
            Object groupFuture = this.first;
            if (this.flag) {
                EventLogger eventLogger = ((GroupValidator) validator).eventLogger;
                new ShareLogger(eventLogger).logEvent(1072, (FileGroup) FutureUtils.getDone((Future) groupFuture));
            }
            return FutureUtils.immediateFuture((FileGroup) FutureUtils.getDone((Future) groupFuture));
        }
        List groupKeys = (List) input;
        List pending = new ArrayList<>();
        Iterator iterator = groupKeys.iterator();
        while (true) {
            Object validator = this.second;
            if (!iterator.hasNext()) {
                // The returned future completes only once every started read-and-update has
                // succeeded.
                return FutureUtils.whenAllSucceed(pending).call(new NoOpCallable(10), ((GroupValidator) validator).executor);
            }
            GroupKey2 groupKey = (GroupKey2) iterator.next();
            // Groups whose key is marked downloaded are skipped, so they add no pending work.
            if (!groupKey.downloaded) {
                Object callback = this.first;
                boolean flag = this.flag;
                GroupValidator manager = (GroupValidator) validator;
                pending.add(manager.chain(manager.metadataStore.readGroup(groupKey),
                        new GroupUpdateCallback(manager, flag, groupKey, (AsyncFunction) callback)));
            }
        }
    }

    /**
     * Used for cases 0 and 1: the owner goes into second, and the target (the callback or the
     * group future) into first.
     */
    public FileGroupUpdateFunction(Object owner, boolean flag, Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = owner;
        this.flag = flag;
        this.first = target;
    }
}
