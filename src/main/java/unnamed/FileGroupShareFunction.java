/*
 * Carries the per-file and per-group steps of a download pipeline as AsyncFunctions. These steps
 * count and stamp a group's download start, process a resolved group and read it back, decide how
 * to share a file before or after download, and remove a file whose checksum did not match.
 * Sharing decisions branch on the SharingCase ordinal and the file's sharing type. They lead to
 * leasing, to sharing an existing or downloaded file, or to handling the file as unshared. The
 * group step rebuilds protobuf messages through builders, setting a presence bit with each changed
 * field, and chains the rest of its work on the manager's executor.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of five callbacks picked by caseIndex. Each constructor fills the five slots in its own
 * order, so the constructor must match the case. Case 0 needs the one taking an AtomicReference,
 * and case 1 the one taking a DownloadConfig and a FileGroupContext. Case 2 needs the one taking a
 * ListenableFuture, case 3 the one taking a FileValue, and any higher index the one taking a Uri.
 */
public final class FileGroupShareFunction implements AsyncFunction {
    // Selects which of the bundled callbacks apply() runs.
    private final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fills the slots for case 1: the config goes in first, the context in second, the executor in
     * third and the storage in fourth. The options in fifth are later passed to the case-1
     * callable as its callback.
     */
    public FileGroupShareFunction(DownloadConfig config, FileGroupContext context, Executor executor, FileStorage storage,
            OptionalValue options, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = config;
        this.second = context;
        this.third = executor;
        this.fourth = storage;
        this.fifth = options;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        int caseIndex = this.caseIndex;
        // Becomes true only when the group's bookkeeping already has bit 8, the bit written
        // together with the start timestamp below.
        boolean timestampRecorded = false;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    if (caseIndex != 3) {
                        // Handles a checksum mismatch. Once the file's mismatch count reaches the
                        // configured retry limit, the file is kept and an event is logged; below
                        // the limit, the file at fileUri is deleted. With a limit of 3, counts 0
                        // to 2 delete the file, and 3 or more only log.
                        int mismatchCount = ((FileValue) input).checksumMismatchCount;
                        Object config = this.second;
                        Object fileUri = this.first;
                        Object storage = this.fifth;
                        Object fileName = this.third;
                        if (mismatchCount >= ((DownloadConfig) config).maxChecksumMismatchRetries()) {
                            Object eventLogger = this.fourth;
                            LogUtil.error("%s: Checksum mismatch detected but the has already reached retry limit! Skipping removal for file %s",
                                    "DownloaderCallbackImpl", fileName);
                            ((EventLogger) eventLogger).logEvent(1115);
                        } else {
                            LogUtil.info("%s: Removing file and marking as corrupted due to checksum mismatch",
                                    "DownloaderCallbackImpl");
                            try {
                                ((FileStorage) storage).deleteFile((Uri) fileUri);
                            } catch (IOException exception) {
                                LogUtil.errorWithCause(exception, "%s: Failed to remove corrupted file %s", "DownloaderCallbackImpl", fileName);
                                // A failed delete becomes a failed future carrying the
                                // IOException; both other paths end in an already-completed void
                                // future.
                                return FutureUtils.immediateFailedFuture(exception);
                            }
                        }
                        return FutureUtils.IMMEDIATE_VOID;
                    }
                    // Makes the post-download sharing decision for a known file value. Ordinal 1
                    // renews the lease only when needed, 3 shares the existing file, and 4 shares
                    // the downloaded file when the sharing type maps to 2. Every other case,
                    // including 4 with another type, is handled as unshared, using the group's
                    // expiration date as the lease time.
                    Object[] logArgs = new Object[4];
                    logArgs[0] = "FileGroupManager";
                    SharingCase sharingCase = (SharingCase) input;
                    logArgs[1] = sharingCase.name();
                    FileKey file = (FileKey) this.first;
                    logArgs[2] = file.fileId;
                    FileGroup fileGroup = (FileGroup) this.second;
                    logArgs[3] = fileGroup.groupName;
                    LogUtil.debug("%s: Android sharing CASE: %s for file %s, filegroup %s", logArgs);
                    int ordinal = sharingCase.ordinal();
                    Object manager = this.third;
                    Object fileValue = this.fifth;
                    Object groupKey = this.fourth;
                    if (ordinal != 1) {
                        if (ordinal != 3) {
                            if (ordinal == 4) {
                                int sharingType = ProtoEnums.sharingTypeForNumber(file.androidSharingType);
                                if (sharingType != 0 && sharingType == 2) {
                                    GroupKey key = (GroupKey) groupKey;
                                    FileValue value = (FileValue) fileValue;
                                    return ((GroupValidator) manager).shareDownloadedFile(fileGroup, file, key, value, 7);
                                }
                            }
                            // For a type-2 file under an ordinal other than 1, 3 or 4, a sharing
                            // event is logged before the file is handled as unshared.
                            int sharingType = ProtoEnums.sharingTypeForNumber(file.androidSharingType);
                            if (sharingType != 0 && sharingType == 2) {
                                GroupValidator.logSharingEvent(((GroupValidator) manager).eventLogger, fileGroup, file, 16);
                            }
                            LogUtil.debug("%s: File couldn't be shared after download %s, filegroup %s", "FileGroupManager",
                                    file.fileId, fileGroup.groupName);
                            long expirationDate = fileGroup.expirationDate;
                            GroupKey key = (GroupKey) groupKey;
                            return ((GroupValidator) manager).handleUnsharedFile(fileGroup, file, key, expirationDate);
                        }
                        GroupKey key = (GroupKey) groupKey;
                        FileValue value = (FileValue) fileValue;
                        return ((GroupValidator) manager).shareExistingFile(fileGroup, file, key, value, 5);
                    }
                    long expirationDate = fileGroup.expirationDate;
                    FileValue value = (FileValue) fileValue;
                    // The lease is renewed only when needsLeaseUpdate says so. A new lease is then
                    // acquired until the group's expiration date and chained into
                    // SharedFileLeaseFunction; otherwise nothing more is done.
                    if (GroupValidator.needsLeaseUpdate(value, expirationDate)) {
                        LogUtil.debug("%s: File already shared after downloaded but lease has to be updated for file %s, filegroup %s",
                                "FileGroupManager", file.fileId, fileGroup.groupName);
                        String checksum = value.androidSharingChecksum;
                        GroupKey key = (GroupKey) groupKey;
                        GroupValidator validator = (GroupValidator) manager;
                        return validator.chain(validator.acquireLease(fileGroup, file, value, key, checksum, expirationDate, 27),
                                new SharedFileLeaseFunction(validator, fileGroup, file, key, expirationDate));
                    }
                    return FutureUtils.IMMEDIATE_VOID;
                }
                // Makes the pre-download sharing decision, reading the file value from a future
                // with getDone. Unlike case 3, sharing a downloaded file here also requires the
                // status DOWNLOAD_COMPLETE, and an unrecognised status number counts as NONE. The
                // fallback path only logs, without handling the file as unshared.
                Object[] logArgs = new Object[4];
                logArgs[0] = "FileGroupManager";
                SharingCase sharingCase = (SharingCase) input;
                logArgs[1] = sharingCase.name();
                FileKey file = (FileKey) this.first;
                logArgs[2] = file.fileId;
                FileGroup fileGroup = (FileGroup) this.second;
                logArgs[3] = fileGroup.groupName;
                LogUtil.debug("%s: Android sharing CASE: %s for file %s, filegroup %s", logArgs);
                FileValue value = (FileValue) FutureUtils.getDone((Future) this.third);
                int ordinal = sharingCase.ordinal();
                Object manager = this.fifth;
                Object groupKey = this.fourth;
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            FileStatus status = FileStatus.forNumber(value.fileStatus);
                            if ((status == null ? FileStatus.NONE : status) == FileStatus.DOWNLOAD_COMPLETE) {
                                int sharingType = ProtoEnums.sharingTypeForNumber(file.androidSharingType);
                                if (sharingType != 0 && sharingType == 2) {
                                    GroupKey key = (GroupKey) groupKey;
                                    return ((GroupValidator) manager).shareDownloadedFile(fileGroup, file, key, value, 6);
                                }
                            }
                        }
                        LogUtil.debug("%s: File couldn't be shared before download %s, filegroup %s", "FileGroupManager", file.fileId,
                                fileGroup.groupName);
                        return FutureUtils.IMMEDIATE_VOID;
                    }
                    GroupKey key = (GroupKey) groupKey;
                    return ((GroupValidator) manager).shareExistingFile(fileGroup, file, key, value, 4);
                }
                String checksum = value.androidSharingChecksum;
                long expirationDate = fileGroup.expirationDate;
                GroupKey key = (GroupKey) groupKey;
                GroupValidator validator = (GroupValidator) manager;
                // Ordinal 1 here always acquires a lease, without the needsLeaseUpdate check used
                // in case 3, and maps the result through a StatelessFunction.
                return validator.chain(validator.acquireLease(fileGroup, file, value, key, checksum, expirationDate, 3), new StatelessFunction(9));
            }
            // Resolves the group's options from the config and starts processing the group, while
            // separately re-reading the stored group. When both succeed, a case-1
            // FileGroupCallable verifies the group and calls the callback.
            GroupKeyAndGroup keyAndGroup = (GroupKeyAndGroup) input;
            FileGroup group = keyAndGroup.group;
            GroupKey2 groupKey = keyAndGroup.groupKey;
            OptionalValue options = FileGroupUtil.resolveOptions(groupKey, group, (DownloadConfig) this.first);
            Object context = this.second;
            Object executor = this.third;
            FileStorage storage = (FileStorage) this.fourth;
            FileGroupContext groupContext = (FileGroupContext) context;
            ListenableFuture processed = FileGroupUtil.processGroup(group, options, null, 4, false, groupContext, (Executor) executor, storage);
            FluentFuture readGroup = FluentFuture.from(groupContext.readFileGroup(groupKey, true)).transformAsync(new StatelessFunction(4), (Executor) executor);
            ResultCombiner combiner = FutureUtils.whenAllSucceed(processed, readGroup);
            Object callbackOptions = this.fifth;
            return combiner.callAsync(new FileGroupCallable(processed, readGroup, (OptionalValue) callbackOptions, keyAndGroup, 1), (Executor) executor);
        }
        // Records a download start for the group. A null input means no group was given, so the
        // group is fetched with getFileGroup and passed, with the same reference, to a
        // PendingGroupFunction instead of being updated here.
        FileGroup group = (FileGroup) input;
        Object groupRef = this.third;
        Object groupKey = this.second;
        Object manager = this.fourth;
        if (group == null) {
            GroupValidator validator = (GroupValidator) manager;
            return validator.chain(validator.getFileGroup((GroupKey2) groupKey, true), new PendingGroupFunction(groupKey, groupRef, 4));
        }
        ((AtomicReference) groupRef).set(group);
        GroupBookkeeping bookkeeping = group.bookkeeping;
        if (bookkeeping == null) {
            bookkeeping = GroupBookkeeping.DEFAULT_INSTANCE;
        }
        // The started count always rises by one, so a stored count of 2 becomes 3, with presence
        // bit 0x10 set. Missing bookkeeping is counted from the default instance, so a first start
        // stores 1.
        int startedCount = bookkeeping.downloadStartedCount + 1;
        MessageBuilder groupBuilder = (MessageBuilder) group.dynamicMethod(5, null);
        groupBuilder.mergeFrom(group);
        MessageBuilder bookkeepingBuilder = (MessageBuilder) bookkeeping.dynamicMethod(5, null);
        bookkeepingBuilder.mergeFrom(bookkeeping);
        if (!bookkeepingBuilder.instance.isMutable()) {
            bookkeepingBuilder.copyOnWriteInternal();
        }
        GroupBookkeeping countedBookkeeping = (GroupBookkeeping) bookkeepingBuilder.instance;
        countedBookkeeping.bitField0 = 0x10 | countedBookkeeping.bitField0;
        countedBookkeeping.downloadStartedCount = startedCount;
        if (!groupBuilder.instance.isMutable()) {
            groupBuilder.copyOnWriteInternal();
        }
        FileGroup updatedGroup = (FileGroup) groupBuilder.instance;
        GroupBookkeeping builtBookkeeping = (GroupBookkeeping) bookkeepingBuilder.buildPartial();
        builtBookkeeping.getClass();
        updatedGroup.bookkeeping = builtBookkeeping;
        updatedGroup.bitField0 |= 1;
        FileGroup countedGroup = (FileGroup) groupBuilder.buildPartial();
        if ((bookkeeping.bitField0 & 8) != 0) {
            timestampRecorded = true;
        }
        // The start timestamp is written only on the first start, when bit 8 is unset. Later
        // starts keep the original timestamp but still raise the count.
        boolean isFirstStart = !timestampRecorded;
        if (!timestampRecorded) {
            long now = TimeSource.now();
            GeneratedMessageLite currentBookkeeping = countedGroup.bookkeeping;
            if (currentBookkeeping == null) {
                currentBookkeeping = GroupBookkeeping.DEFAULT_INSTANCE;
            }
            MessageBuilder timestampBuilder = (MessageBuilder) currentBookkeeping.dynamicMethod(5, null);
            timestampBuilder.mergeFrom(currentBookkeeping);
            if (!timestampBuilder.instance.isMutable()) {
                timestampBuilder.copyOnWriteInternal();
            }
            GroupBookkeeping stampedBookkeeping = (GroupBookkeeping) timestampBuilder.instance;
            stampedBookkeeping.bitField0 |= 8;
            stampedBookkeeping.downloadStartedTimestamp = now;
            GroupBookkeeping builtStamped = (GroupBookkeeping) timestampBuilder.buildPartial();
            MessageBuilder stampedGroupBuilder = (MessageBuilder) countedGroup.dynamicMethod(5, null);
            stampedGroupBuilder.mergeFrom(countedGroup);
            if (!stampedGroupBuilder.instance.isMutable()) {
                stampedGroupBuilder.copyOnWriteInternal();
            }
            FileGroup stampedGroup = (FileGroup) stampedGroupBuilder.instance;
            builtStamped.getClass();
            stampedGroup.bookkeeping = builtStamped;
            stampedGroup.bitField0 |= 1;
            countedGroup = (FileGroup) stampedGroupBuilder.buildPartial();
        }
        ListenableFuture groupFuture = FutureUtils.immediateFuture(countedGroup);
        // On a first start every file in the group is checked with checkFile in parallel, and the
        // group future is replaced by one that waits for all those checks. Later starts skip the
        // checks.
        if (!timestampRecorded) {
            List fileChecks = new ArrayList<>();
            for (FileKey file : (Iterable<FileKey>) countedGroup.files) {
                fileChecks.add(((GroupValidator) manager).checkFile(file, countedGroup));
            }
            ResultCombiner combiner = FutureUtils.whenAllSucceed(fileChecks);
            ListCallable collect = new ListCallable(fileChecks, 3);
            Executor executor = ((GroupValidator) manager).executor;
            groupFuture = FluentFuture.from(combiner.call(collect, executor)).transform(new TaskFunction(countedGroup, 14), executor);
        }
        Object callback = this.fifth;
        Object request = this.first;
        FluentFuture chain = FluentFuture.from(groupFuture);
        PairFunction pairFunction = new PairFunction(manager, groupKey, 18, null);
        GroupValidator validator = (GroupValidator) manager;
        Executor executor = validator.executor;
        // Pairs the group, then updates stored metadata, logging it when this is the first start.
        // An IOException, such as the one a failed metadata update produces, is recovered by a
        // StatelessFunction so the request still reaches GroupCallbackFunction.
        return FluentFuture.from(chain.transformAsync(pairFunction, executor)
                .transformAsync(new FileGroupUpdateFunction(manager, isFirstStart, groupFuture, 1), executor))
                .catching(IOException.class, new StatelessFunction(8), executor)
                .transformAsync(new GroupCallbackFunction(validator, (GroupRequest) request, (GroupKey2) groupKey, (AsyncFunction) callback, 5), executor);
    }

    /**
     * Fills the slots for the checksum case: the file URI goes in first, the config in second, the
     * file name in third, the event logger in fourth and the storage in fifth.
     */
    public FileGroupShareFunction(DownloadConfig config, String fileName, EventLogger eventLogger, FileStorage storage, Uri fileUri,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = config;
        this.third = fileName;
        this.fourth = eventLogger;
        this.fifth = storage;
        this.first = fileUri;
    }

    /**
     * Fills the slots for case 3: the file goes in first, the group in second, the manager in
     * third, the group key in fourth and the file value in fifth.
     */
    public FileGroupShareFunction(GroupValidator manager, FileKey file, FileGroup fileGroup, FileValue fileValue, GroupKey groupKey,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.third = manager;
        this.first = file;
        this.second = fileGroup;
        this.fifth = fileValue;
        this.fourth = groupKey;
    }

    /**
     * Fills the slots for case 2, matching the case-3 layout except that the value future goes in
     * third and the manager in fifth.
     */
    public FileGroupShareFunction(GroupValidator manager, FileKey file, FileGroup fileGroup, ListenableFuture fileValueFuture,
            GroupKey groupKey, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fifth = manager;
        this.first = file;
        this.second = fileGroup;
        this.third = fileValueFuture;
        this.fourth = groupKey;
    }

    /**
     * Fills the slots for case 0: the request goes in first, the group key in second, the group
     * reference in third, the manager in fourth and the callback in fifth.
     */
    public FileGroupShareFunction(GroupValidator manager, GroupKey2 groupKey, AtomicReference groupRef, GroupRequest request,
            AsyncFunction callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fourth = manager;
        this.second = groupKey;
        this.third = groupRef;
        this.first = request;
        this.fifth = callback;
    }
}
