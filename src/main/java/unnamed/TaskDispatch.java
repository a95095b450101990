/*
 * Single AsyncFunction whose behaviour is picked by kind, with target cast to a different owner
 * type in each branch. Kinds 0 and 1 read or compute group info through a DownloadScheduler's
 * cache. Kind 2 cancels a pending future, kind 3 fans out match lookups per contact and account,
 * and kind 5 builds and logs an app-exit report. The remaining kinds cover fallbacks,
 * transmitters, migration, conversion, file-store and cache-store steps. Any kind above 19
 * rethrows the target IOException. A target or input of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskDispatch implements AsyncFunction {
    private final int kind;
    public final Object target;

    public TaskDispatch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.AsyncTask
    public final ListenableFuture apply(Object obj) throws Exception {
        int i = this.kind;
        // Kind 0 ignores its void input and re-reads every cache entry; kind 1 chains it after
        // storing.
        if (i == 0) {
            Void ignored = (Void) obj;
            return ((DownloadScheduler) this.target).cache.refreshAll();
        } else if (i == 1) {
            GroupsMetadata groupsMetadata = (GroupsMetadata) obj;
            GroupInfo groupInfo = groupsMetadata.info;
            if (groupInfo == null) {
                groupInfo = GroupInfo.DEFAULT_INSTANCE;
            }
            // Bit 1 marks the info as present; a null info is read as the default instance.
            if ((groupInfo.bitField0 & 1) != 0) {
                GroupInfo groupInfo2 = groupsMetadata.info;
                if (groupInfo2 == null) {
                    groupInfo2 = GroupInfo.DEFAULT_INSTANCE;
                }
                return FutureUtils.immediateFuture(groupInfo2);
            }
            Object obj2 = this.target;
            BoundFunction boundFunction = new BoundFunction(obj2, 6);
            DownloadScheduler downloadScheduler = (DownloadScheduler) obj2;
            Executor executor = downloadScheduler.executor;
            // Otherwise BoundFunction 6 updates the cache, kind 0 re-reads it, and Transform 3
            // extracts the result, all on the scheduler's executor.
            return FluentFuture.from(downloadScheduler.cache.update(boundFunction, executor)).transformAsync(new TaskDispatch(obj2, 0), executor).transform(new Transform(3), executor);
        } else if (i == 2) {
            OptionalValue optionalValue = (OptionalValue) obj;
            // Only a present future is cancelled; passing false leaves an already running task
            // uninterrupted. An absent value just completes.
            if (optionalValue.isPresent()) {
                Logs.debug("%s: CancelForegroundDownload future found for key = %s, cancelling...", "DownloaderImp", this.target);
                ((ListenableFuture) optionalValue.get()).cancel(false);
            }
            return FutureUtils.IMMEDIATE_VOID;
        } else if (i == 3) {
            List<ContactEntry> list = (List) obj;
            ArrayList arrayList = new ArrayList();
            Placeholder placeholder = Placeholder.EMPTY;
            for (ContactEntry contactEntry : list) {
                // Null entries and entries with an empty key are skipped. Each remaining entry
                // issues one account-free fetch plus one per account, so 2 entries and 3 accounts
                // start 8 fetches.
                if (contactEntry != null && !contactEntry.key.isEmpty()) {
                    Object obj3 = this.target;
                    MatchKey matchKey = new MatchKey(contactEntry, placeholder, placeholder);
                    AccountFetcher accountFetcher = (AccountFetcher) obj3;
                    Object settings = accountFetcher.settings;
                    ListenableFuture match = ((PowerBrainSettings) settings).fetch(matchKey);
                    AccountFetcher.attach(match, contactEntry.key, placeholder, placeholder);
                    arrayList.add(match);
                    Iterator iterator = ((ImmutableList) accountFetcher.accounts).listIterator();
                    while (iterator.hasNext()) {
                        Account account = (Account) iterator.next();
                        OptionalValue accountValue = OptionalValue.of(account);
                        ListenableFuture accountMatch = ((PowerBrainSettings) settings).fetch(new MatchKey(contactEntry, accountValue, placeholder));
                        AccountFetcher.attach(accountMatch, contactEntry.key, OptionalValue.of(account), placeholder);
                        arrayList.add(accountMatch);
                    }
                }
            }
            // The Aggregator receives the same futures list that combineAll waits on.
            return AppUsageUtils.combineAll(arrayList).call(new Aggregator(arrayList, 4), DirectExecutor.INSTANCE);
        } else if (i == 4) {
            return ((Handler) this.target).handle((Request) obj);
        } else {
            if (i == 5) {
                ImmutableList immutableList = (ImmutableList) obj;
                // An empty list means nothing to report, so no log request is sent.
                if (immutableList.isEmpty()) {
                    return FutureUtils.IMMEDIATE_VOID;
                }
                Object obj4 = this.target;
                ExitReporter exitReporter = (ExitReporter) obj4;
                ExitStatsHolder exitStatsHolder = (ExitStatsHolder) exitReporter.statsProvider.get();
                MessageBuilder recordBuilder = AppExitRecord.DEFAULT_INSTANCE.newBuilder();
                int size = immutableList.size();
                if (!recordBuilder.message.isMutable()) {
                    recordBuilder.ensureMutable();
                }
                AppExitRecord countRecord = (AppExitRecord) recordBuilder.message;
                countRecord.bitField0 |= 2;
                // The count covers every exit entry, including those filtered out of items below.
                countRecord.count = size;
                if (!recordBuilder.message.isMutable()) {
                    recordBuilder.ensureMutable();
                }
                AppExitRecord summaryRecord = (AppExitRecord) recordBuilder.message;
                exitStatsHolder.getClass();
                summaryRecord.summary = exitStatsHolder;
                summaryRecord.bitField0 |= 1;
                // Exit types (zero-based) that are to be reported.
                HashSet hashSet = new HashSet();
                for (int typeIndex = 0; typeIndex < exitStatsHolder.exitTypes.size(); typeIndex++) {
                    // A lookup result of 0 is treated as 1 before subtracting one, so 0 and 1 both
                    // become 0, while 3 becomes 2.
                    int exitType = ExitEnumLookup.lookup(exitStatsHolder.exitTypes.getInt(typeIndex));
                    if (exitType == 0) {
                        exitType = 1;
                    }
                    exitType--;
                    hashSet.add(Integer.valueOf(exitType));
                }
                int entryCount = immutableList.size();
                for (int index = 0; index < entryCount; index++) {
                    ExitEntry exitEntry = (ExitEntry) immutableList.get(index);
                    int entryType = ExitEnumLookup.lookup(exitEntry.exitType);
                    if (entryType == 0) {
                        entryType = 1;
                    }
                    entryType--;
                    // Only entries whose zero-based type appears among the configured types go
                    // into items.
                    if (hashSet.contains(Integer.valueOf(entryType))) {
                        if (!recordBuilder.message.isMutable()) {
                            recordBuilder.ensureMutable();
                        }
                        AppExitRecord itemsRecord = (AppExitRecord) recordBuilder.message;
                        exitEntry.getClass();
                        ProtoList protoList = itemsRecord.items;
                        if (!protoList.isModifiable()) {
                            // The items list may be an immutable shared list, so it is replaced by
                            // a mutable copy before the first add.
                            itemsRecord.items = GeneratedMessageLite.mutableCopy(protoList);
                        }
                        itemsRecord.items.add(exitEntry);
                    }
                }
                AppExitRecord appExitRecord = (AppExitRecord) recordBuilder.build();
                LogClient logClient = exitReporter.logClient;
                ClientBuilder clientBuilder = LogRequest.builder();
                MessageBuilder payloadBuilder = LogPayload.DEFAULT_INSTANCE.newBuilder();
                if (!payloadBuilder.message.isMutable()) {
                    payloadBuilder.ensureMutable();
                }
                LogPayload logPayload = (LogPayload) payloadBuilder.message;
                appExitRecord.getClass();
                logPayload.appExit = appExitRecord;
                // Bit 65536 marks the appExit field as present in the payload.
                logPayload.bitField0 |= 65536;
                clientBuilder.setEvent((LogPayload) payloadBuilder.build());
                // After logging, PairedFunction 13 continues with the reporter and the full entry
                // list.
                return FutureUtils.transformAsync(logClient.log(clientBuilder.build()), new PairedFunction(obj4, immutableList, 13, null), exitReporter.executor);
            } else if (i == 6) {
                Exception exception = (Exception) obj;
                // Kind 6 ignores the exception and always falls back; kind 7 falls back only when
                // the descriptor is null.
                return ((FailureHandler) this.target).fallback();
            } else if (i == 7) {
                Descriptor descriptor = (Descriptor) obj;
                if (descriptor == null) {
                    return ((FailureHandler) this.target).fallback();
                }
                return FutureUtils.immediateFuture(descriptor);
            } else if (i == 8) {
                return ((TransmitterContext) this.target).send((TransmitRequest) obj);
            } else {
                if (i == 9) {
                    return ((TransmitterContext) this.target).send((TransmitRequest) obj);
                }
                if (i == 10) {
                    // Cancelling the returned future does not cancel the supplied one.
                    return FutureUtils.nonCancellationPropagating((ListenableFuture) ((TransmitterHolder) this.target).futureSupplier.get());
                }
                if (i != 11) {
                    if (i == 12) {
                        GeneratedMessageLite protoMessage = (GeneratedMessageLite) obj;
                        Processor processor = (Processor) this.target;
                        // Wraps the processor's source in a ClientWrapper so the migration builder
                        // can read its preferences.
                        return FutureUtils.immediateFuture(((SummaryBuilder) processor.migration.value).buildCounts(new ClientWrapper(processor.source), protoMessage));
                    } else if (i == 13) {
                        FileStore fileStore = (FileStore) this.target;
                        // uriFuture's value is read through getDone, so it is expected to have
                        // completed before this step.
                        fileStore.write((Uri) FutureUtils.getDone(fileStore.uriFuture), obj);
                        return FutureUtils.IMMEDIATE_VOID;
                    } else if (i == 14) {
                        Void ignored = (Void) obj;
                        FileStore fileStore2 = (FileStore) this.target;
                        return FutureUtils.immediateFuture(fileStore2.read((Uri) FutureUtils.getDone(fileStore2.uriFuture)));
                    } else if (i == 15) {
                        Uri uri = (Uri) obj;
                        // If "<uri>.bak" exists, it is renamed over the original; an IOException
                        // becomes a failed future instead of being thrown.
                        Uri backupUri = MathUtil.appendSuffix(uri, ".bak");
                        Object obj5 = this.target;
                        try {
                            BatchState batchState = ((FileStore) obj5).storage;
                            if (batchState.exists(backupUri)) {
                                batchState.rename(backupUri, uri);
                            }
                        } catch (IOException e) {
                            return FutureUtils.immediateFailedFuture(e);
                        }
                        return FutureUtils.IMMEDIATE_VOID;
                    } else if (i == 16) {
                        Object obj6 = this.target;
                        // Reads currentFuture under the store's lock, pairing with any writes made
                        // under the same lock.
                        synchronized (((FileStore) obj6).lock) {
                            return ((FileStore) obj6).currentFuture;
                        }
                    } else if (i == 17) {
                        return FutureUtils.immediateFuture(((Function2) this.target).toUsageProto(obj));
                    } else {
                        if (i == 18) {
                            StoreEvent storeEvent = (StoreEvent) obj;
                            return ((CacheStore) this.target).store.sync();
                        }
                        if (i != 19) {
                            // Last branch: the input IOException is attached as suppressed to the
                            // target IOException, which is then thrown so both failures are kept.
                            IOException suppressed = (IOException) obj;
                            ((IOException) this.target).addSuppressed(suppressed);
                            throw (IOException) this.target;
                        }
                        return ((CacheStore) this.target).loader.load();
                    }
                } else {
                    Void ignored = (Void) obj;
                    Object obj7 = this.target;
                    try {
                        ((CleanupTask) obj7).storage.delete(((CleanupTask) obj7).location);
                        return FutureUtils.IMMEDIATE_VOID;
                    } catch (IOException e2) {
                        return FutureUtils.immediateFailedFuture(e2);
                    }
                }
            }
        }
    }
}
