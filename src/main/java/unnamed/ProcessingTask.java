/*
 * Bundles many unrelated one-step operations behind one Function2, picked by the kind given to a
 * constructor. apply() switches on that kind and casts its input, target and extra to the types
 * that branch expects. The branches read a cached value for an event time, add Cookie headers,
 * store byte strings in a size-capped SQLite table, list or validate group files, and rewrite
 * stored metadata messages through builders. Others persist the last app exit, broadcast a metric
 * snapshot, look up a cached client, record experiment values or build a URI. Kinds 3, 7, 11 and
 * 12 also pass results back through a List or AtomicReference in extra, which the caller reads
 * after apply() returns. Target and extra are fixed at construction and shared by every call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.android.libraries.performance.primes.transmitter.LifeboatReceiver;

import java.time.Instant;
import java.util.Collections;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ProcessingTask implements Function2 {
    // Selects which of the operations in apply() this instance performs.
    private final int kind;
    /**
     * Second operand whose type depends on kind: a Converter, list, validator, AtomicReference,
     * key string or set, among others.
     */
    public final Object extra;
    public final Object target;

    public ProcessingTask(String target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = "";
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        // Retry counter used only by the commit loop of kind 13.
        int attempt = 0;
        switch (kind) {
            case 0:
                {
                    Request request = (Request) o;
                    // The event's own time, not the current time, picks the cache entry that is
                    // looked up.
                    long timestamp = ((EventHeader) request.event.message).eventTimeMillis;
                    InstantKey instantKey = new InstantKey(Instant.ofEpochMilli(timestamp));
                    ListenableFuture future = ((KeyLookup) this.target).lookup(instantKey);
                    // A finished lookup is read at once and converted synchronously. A pending one
                    // is chained below, so the conversion runs when it completes.
                    boolean isDone = Converter.isDone(future);
                    Object extra = this.extra;
                    if (isDone) {
                        CachedValue cachedValue;
                        try {
                            if (false) {
                                throw (ExecutionException) null;
                            }
                            cachedValue = (CachedValue) FutureUtils.getDone(future);
                        } catch (ExecutionException e) {
                            // A failed lookup counts as an empty cache entry, so conversion still
                            // goes ahead.
                            cachedValue = CachedValue.EMPTY;
                        }
                        return ((Converter) extra).convert(request, cachedValue);
                    }
                    // Attaches a ResultTask built from the same converter and request to the
                    // pending lookup, run with DirectExecutor, so the caller gets a future instead
                    // of a value.
                    return clq.g(future).b(DirectExecutor.INSTANCE, new ResultTask(extra, request, 0));
                }
            case 1:
                {
                    FrozenSet cookies = (FrozenSet) o;
                    // An empty cookie set adds no headers and logs nothing. Otherwise one log line
                    // is written before any header is added.
                    if (!cookies.isEmpty()) {
                        Object extra = this.extra;
                        Object[] args = new Object[0];
                        ((ClientContext) extra).logger.logf("Cookies present from CookieJar, adding Cookie headers", args);
                        Iterator iterator = cookies.iterator();
                        while (iterator.hasNext()) {
                            Object target = this.target;
                            String cookieHeader = ((HttpCookie) iterator.next()).toString();
                            ((RequestHeaders) target).add("Cookie", cookieHeader);
                        }
                    }
                    return null;
                }
            case 2:
                {
                    BatchState batchState = (BatchState) o;
                    // Every byte string in extra becomes one row of the collections table, under
                    // the collection name held in target.
                    Iterator iterator = ((List) this.extra).iterator();
                    while (iterator.hasNext()) {
                        Object collectionName = this.target;
                        ByteString byteString = (ByteString) iterator.next();
                        ContentValues values = new ContentValues();
                        Object batchValue = batchState.owner;
                        // The timestamp is read again for each insert, so rows in one batch can
                        // differ slightly.
                        values.put("time", Long.valueOf(Instant.now().toEpochMilli()));
                        values.put("collection_name", (String) collectionName);
                        // nextInt(2147483646) yields 0 to 2147483645, so the +1 keeps
                        // selection_key between 1 and 2147483646, never 0 or negative.
                        values.put("selection_key", Integer.valueOf(((Random) batchState.random).nextInt(2147483646) + 1));
                        values.put("value", byteString.toByteArray());
                        ((SQLiteDatabase) batchState.database).insertWithOnConflict("collections", null, values, 5);
                        int constant = Constants.LEVEL;
                    }
                    SQLiteDatabase database = (SQLiteDatabase) batchState.database;
                    // Drop the oldest rows once the table holds more than 10000 entries.
                    long count = DatabaseUtils.queryNumEntries(database, "collections") + -10000L;
                    // Example: 10250 rows give a count of 250, and the delete removes the 250 rows
                    // with the smallest ids, leaving 10000. At 10000 rows or fewer nothing is
                    // deleted.
                    if (count > 0L) {
                        database.delete("collections", "id IN (SELECT id FROM collections ORDER BY id ASC LIMIT " + count + ")",
                                new String[0]);
                        int constant = Constants.LEVEL;
                    }
                    return null;
                }
            case 3:
                {
                    Iterator iterator = ((List) o).iterator();
                    while (true) {
                        Object extra = this.extra;
                        if (!iterator.hasNext()) {
                            // The list in extra is both the accumulator and the result, so URIs
                            // added on earlier calls stay in it and the caller gets the same list
                            // back.
                            return extra;
                        }
                        FileGroup fileGroup = ((GroupWrapper) iterator.next()).group;
                        // Groups without the isolated structure add nothing to the list.
                        if (AppUsageUtil.usesIsolatedStructure(fileGroup)) {
                            Iterator fileKeys = fileGroup.files.iterator();
                            while (fileKeys.hasNext()) {
                                Object target = this.target;
                                FileKey fileKey = (FileKey) fileKeys.next();
                                CacheEntry cacheEntry = (CacheEntry) target;
                                Object contextValue = cacheEntry.context;
                                OptionalValue option = (OptionalValue) cacheEntry.option;
                                ((List) extra).add(AppUsageUtil.fileUri(AppUsageUtil.groupRoot((Context) contextValue, option, fileGroup), fileKey));
                            }
                        }
                    }
                }
            case 4:
                {
                    ImmutableMap map = (ImmutableMap) o;
                    Object target = this.target;
                    GroupValidator validator = (GroupValidator) this.extra;
                    FileGroup fileGroup = (FileGroup) target;
                    // expected maps file keys to resolved entries and is built from the group's
                    // collected files and the input map.
                    ImmutableMap expected = validator.resolveFiles(validator.collectFiles(fileGroup), map);
                    for (FileKey fileKey : (Iterable<FileKey>) fileGroup.files) {
                        // The first group file missing from expected marks the isolated structure
                        // as corrupt: a warning is logged and false returned without checking the
                        // rest. A group with no files returns true.
                        if (!expected.containsKey(fileKey)) {
                            Object[] args = {"FileGroupManager", fileGroup.groupName, fileKey.fileId};
                            int logSite = Logs.LOG_SITE;
                            GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/mdi/download/internal/logging/LogUtil");
                            ((LoggingApi) ((LoggingApi) logger.atWarning())
                                    .withInjectedLogSite("com/google/android/libraries/mdi/download/internal/logging/LogUtil", "w", 178,
                                    "LogUtil.java"))
                                    .log("%s: Detected corruption of isolated structure for group %s %s", args);
                            ((LoggingApi) logger.atWarning()).log();
                            return false;
                        }
                    }
                    return true;
                }
            case 5:
                // Unboxing throws NullPointerException if o is null. Only false triggers event
                // 1036, and extra is returned either way.
                if (!(Boolean) o) {
                    ((GroupValidator) this.target).eventLogger.logEvent(1036);
                }
                return this.extra;
            case 6:
                {
                    ImmutableMap map = (ImmutableMap) o;
                    // extra maps each file key to its group key. Entries whose group key is null
                    // or missing from the input map are left out of the result.
                    Iterator iterator = ((ImmutableMap) this.extra).entrySet().iterator();
                    while (true) {
                        Object builder = this.target;
                        if (!iterator.hasNext()) {
                            // The builder is held in target and shared by every call instead of
                            // being created per call.
                            return ((ImmutableMapBuilder) builder).build();
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        GroupKey groupKey = (GroupKey) entry.getValue();
                        if (groupKey != null && map.containsKey(groupKey)) {
                            FileKey fileKey = (FileKey) entry.getKey();
                            Uri uri = (Uri) map.get(groupKey);
                            ((ImmutableMapBuilder) builder).put(fileKey, uri);
                        }
                    }
                }
            case 7:
                {
                    StoredFileGroups metadata = (StoredFileGroups) o;
                    // The input message is merged into a builder obtained from dynamicMethod(5,
                    // null) and edited there, and a newly built message is returned.
                    MessageBuilder builder = (MessageBuilder) metadata.dynamicMethod(5, null);
                    builder.mergeFrom(metadata);
                    Iterator iterator = Collections.unmodifiableMap(metadata.groups).keySet().iterator();
                    Object groupKeys = this.extra;
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            ((List) groupKeys).add(AppUsageUtil.deserializeGroupKey(key));
                        } catch (GroupKeyException groupKeyException) {
                            // A key that fails to parse is logged and recorded as a failure on the
                            // target's monitor. It is also removed from the builder, so the
                            // returned metadata no longer holds that group.
                            Object errorHandler = this.target;
                            Logs.logException(groupKeyException, "Failed to deserialize groupKey:".concat(String.valueOf(key)));
                            ((ErrorHandler) errorHandler).monitor.recordFailure();
                            builder.removeGroup(key);
                            Logs.logFormatted("%s: Deleting null file group ", "ProtoDataStoreFileGroupsMetadata");
                        }
                    }
                    return (StoredFileGroups) builder.build();
                }
            case 8:
                {
                    GeneratedMessageLite metadata = (StoredFileGroups) o;
                    MessageBuilder builder = (MessageBuilder) metadata.dynamicMethod(5, null);
                    builder.mergeFrom(metadata);
                    Object value = this.target;
                    // Puts the group in target under the key string in extra. All other entries
                    // come from the merged input.
                    builder.putGroup((String) this.extra, (FileGroup) value);
                    return (StoredFileGroups) builder.build();
                }
            case 9:
                {
                    FileGroupsMetadata metadata = (FileGroupsMetadata) o;
                    ImmutableMapBuilder builder = new ImmutableMapBuilder();
                    // Only group keys in the extra set are looked up. Each is serialized with the
                    // config and file store in target to form the string key used by
                    // metadata.files.
                    Iterator iterator = ((FrozenSet) this.extra).iterator();
                    while (iterator.hasNext()) {
                        Object contextHolder = this.target;
                        GroupKey groupKey = (GroupKey) iterator.next();
                        Map map = Collections.unmodifiableMap(metadata.files);
                        FileKeyContext keyContext = (FileKeyContext) contextHolder;
                        FileStore fileStore = keyContext.fileStore;
                        FileValue fileValue = (FileValue) map.get(AppUsageUtil.serializeFileKey(groupKey, keyContext.config, fileStore));
                        // Keys with no stored file value are skipped, so the result can be smaller
                        // than the key set, or empty if none match.
                        if (fileValue != null) {
                            builder.put(groupKey, fileValue);
                        }
                    }
                    return builder.build();
                }
            case 10:
                {
                    GeneratedMessageLite metadata = (FileGroupsMetadata) o;
                    MessageBuilder builder = (MessageBuilder) metadata.dynamicMethod(5, null);
                    builder.mergeFrom(metadata);
                    Object value = this.target;
                    // Stores the FileValue in target under the serialized key in extra and returns
                    // the rebuilt message.
                    builder.putFile((String) this.extra, (FileValue) value);
                    return (FileGroupsMetadata) builder.build();
                }
            case 11:
                {
                    FileGroupsMetadata metadata = (FileGroupsMetadata) o;
                    // Collects only keys that deserialize. The AtomicReference in extra is set
                    // after the loop, so a reader never sees a partly filled list.
                    List list = new ArrayList<>();
                    MessageBuilder builder = (MessageBuilder) metadata.dynamicMethod(5, null);
                    builder.mergeFrom(metadata);
                    Iterator iterator = Collections.unmodifiableMap(metadata.files).keySet().iterator();
                    Object keyContext = this.target;
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            if (false) {
                                throw (KeyDeserializationException) null;
                            }
                            list.add(AppUsageUtil.deserializeFileKey(key, ((FileKeyContext) keyContext).config, ((FileKeyContext) keyContext).fileStore));
                        } catch (KeyDeserializationException keyDeserializationException) {
                            // An unparsable key is removed from the rebuilt metadata, logged and
                            // reported to the file store, and the loop moves on to the next key.
                            builder.removeFile(key);
                            Logs.logException(keyDeserializationException, "Failed to deserialize newFileKey:".concat(String.valueOf(key)));
                            FileStore fileStore = ((FileKeyContext) keyContext).fileStore;
                            Splitter.on("|").splitToList(key).size();
                            fileStore.reportFailure();
                        }
                    }
                    ((AtomicReference) this.extra).set(list);
                    return (FileGroupsMetadata) builder.build();
                }
            case 12:
                {
                    GroupsMetadata groupsMetadata = (GroupsMetadata) o;
                    // now is read once and serves both as the new access time and as the end point
                    // of the elapsed-hours figure.
                    long now = clq.o();
                    OptionalValue optional = AbsentValue.INSTANCE;
                    Map map = Collections.unmodifiableMap(groupsMetadata.accessTimes);
                    Object key = this.target;
                    // Only a key that already has an access time yields a previous value.
                    // Otherwise optional stays absent and extra is left untouched.
                    if (map.containsKey(key)) {
                        optional = OptionalValue.of(MetadataFactory.toMillis((FileMetadata) Collections.unmodifiableMap(groupsMetadata.accessTimes).get(key)));
                    }
                    MessageBuilder builder = (MessageBuilder) groupsMetadata.dynamicMethod(5, null);
                    builder.mergeFrom(groupsMetadata);
                    FileMetadata fileMetadata = MetadataFactory.fromMillis(now);
                    fileMetadata.getClass();
                    // copyOnWrite runs whenever the instance is not mutable, before its fields are
                    // written directly. The same check is repeated before the second write.
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    GroupsMetadata built = (GroupsMetadata) builder.instance;
                    MapFieldLite mapField = built.accessTimes;
                    // A frozen map field is replaced by a mutable copy before the put.
                    if (!mapField.isMutable) {
                        built.accessTimes = mapField.mutableCopy();
                    }
                    // Overwrites any earlier access time for this key with now.
                    built.accessTimes.put(key, fileMetadata);
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    GroupsMetadata cleared = (GroupsMetadata) builder.instance;
                    // Clears current together with its presence bit 0, so the returned metadata
                    // has no current value.
                    cleared.current = null;
                    cleared.bitField &= ~1;
                    GroupsMetadata result = (GroupsMetadata) builder.build();
                    // Example: a stored time of 1000000 ms and a now of 8200000 ms differ by
                    // 7200000 ms, stored as 2. A gap of 5000000 ms gives 1 because the division
                    // truncates.
                    if (optional.isPresent()) {
                        Object extra = this.extra;
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // Whole hours since the previously stored time.
                        OptionalValue elapsed = OptionalValue.of((now - (Long) optional.value()) / 3600000L);
                        ((AtomicReference) extra).set(elapsed);
                    }
                    return result;
                }
            case 13:
                {
                    Void voidValue = (Void) o;
                    // Only the first record in extra is persisted, so extra must hold at least one
                    // record. The input o is not used.
                    AppExitRecord record = (AppExitRecord) ((ImmutableList) this.extra).get(0);
                    // Try the commit up to three times before logging a failure.
                    do {
                        Object holder = this.target;
                        String processName = record.processName;
                        long timestamp = record.timestamp;
                        // commit() writes synchronously and reports success. The process name and
                        // timestamp go in one edit, so both are written together or neither is.
                        if (((SharedPreferences) ((AppExitStore) holder).preferences.get()).edit().putString("lastExitProcessName", processName)
                                .putLong("lastExitTimestamp", timestamp).commit()) {
                            return null;
                        }
                    } while (++attempt < 3);
                    ((LoggingApi) ((LoggingApi) AppExitLoggers.LOGGER.atWarning())
                            .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/crash/applicationexit/ApplicationExitMetricServiceImpl",
                            "updateLastRecordedAppExit", 220, "ApplicationExitMetricServiceImpl.java"))
                            .log("Failed to persist most recent App Exit");
                    // null is returned both after a successful commit and after the warning that
                    // follows the third failure.
                    return null;
                }
            case 14:
                {
                    GeneratedMessageLite transmitters = (TransmitterList) o;
                    MessageBuilder messageBuilder = (MessageBuilder) transmitters.dynamicMethod(5, null);
                    messageBuilder.mergeFrom(transmitters);
                    MessageBuilder detBuilder = (MessageBuilder) messageBuilder;
                    // The instance is made mutable before serviceInfo and its presence bit are
                    // written directly.
                    if (!detBuilder.instance.isMutable()) {
                        detBuilder.copyOnWrite();
                    }
                    Object info = this.extra;
                    String[] names = new String[1];
                    Object transmitterContext = this.target;
                    TransmitterList list = (TransmitterList) detBuilder.instance;
                    TransmitterList defaultInstance = TransmitterList.DEFAULT_INSTANCE;
                    // getClass() throws NullPointerException when extra is null, so a null service
                    // info stops here and is never stored.
                    info.getClass();
                    list.serviceInfo = (ServiceInfo2) info;
                    list.bitField |= 1;
                    ProtoMessageLite protoMessage = (TransmitterList) detBuilder.build();
                    TransmitterContext context = (TransmitterContext) transmitterContext;
                    // The transmitter's runtime class name is the only entry in the Transmitters
                    // extra.
                    names[0] = context.transmitter.getClass().getName();
                    // Broadcast the snapshot to the in-app lifeboat receiver.
                    Intent intent = new Intent();
                    Context appContext;
                    // The explicit component and the app's own package limit delivery to the
                    // LifeboatReceiver in this app.
                    intent.setComponent(new ComponentName(appContext = (Context) context.applicationContext, LifeboatReceiver.class));
                    intent.setPackage(appContext.getPackageName());
                    intent.putExtra("Transmitters", names);
                    // The snapshot is sent as serialized bytes and includes the service info set
                    // above.
                    intent.putExtra("MetricSnapshot", protoMessage.toByteArray());
                    appContext.sendBroadcast(intent);
                    return null;
                }
            case 15:
                {
                    String key = (String) o;
                    // The cache key pairs the input string with the host of the request in target.
                    String host = ((Request) this.target).host;
                    CacheKey cacheKey = new CacheKey(key, host);
                    // ConcurrentMap.get returns null for a missing key, so ImpulseClient.create
                    // gets null bytes when nothing is cached.
                    return ImpulseClient.create(host, key, (byte[]) ((ConcurrentMap) ((ImpulseClient) ((ClientWrapper) this.extra).delegate).cache).get(cacheKey));
                }
            case 16:
                {
                    ExperimentState experimentState = (ExperimentState) o;
                    int experimentId = ExperimentIds.CURRENT;
                    Object key = this.target;
                    GeneratedMessageLite defaultRecord = ExperimentRecord.DEFAULT_INSTANCE;
                    // getClass() throws NullPointerException for a null key before any lookup.
                    key.getClass();
                    GeneratedMessageLite existing = (ExperimentRecord) experimentState.records.get(key);
                    // A key with no record starts from the default instance.
                    if (existing != null) {
                        defaultRecord = existing;
                    }
                    Object value = this.extra;
                    MessageBuilder recordBuilder = (MessageBuilder) defaultRecord.dynamicMethod(5, null);
                    recordBuilder.mergeFrom(defaultRecord);
                    // The value is appended only if it is absent, which keeps values free of
                    // duplicates. Example: values [a] with value b give [a, b] and current b,
                    // while value a again leaves [a] and sets current to a.
                    if (!Collections.unmodifiableList(((ExperimentRecord) recordBuilder.instance).values).contains(value)) {
                        recordBuilder.addValue((String) value);
                    }
                    MessageBuilder stateBuilder = (MessageBuilder) experimentState.dynamicMethod(5, null);
                    stateBuilder.mergeFrom(experimentState);
                    if (!recordBuilder.instance.isMutable()) {
                        recordBuilder.copyOnWrite();
                    }
                    ExperimentRecord record = (ExperimentRecord) recordBuilder.instance;
                    // Sets presence bit 0 for currentValue, written directly after the instance is
                    // made mutable.
                    record.bitField = 1 | record.bitField;
                    record.currentValue = (String) value;
                    ExperimentRecord builtRecord = (ExperimentRecord) recordBuilder.build();
                    // The rebuilt record replaces this key's entry in the state, and the new state
                    // is returned.
                    stateBuilder.putRecord((String) key, builtRecord);
                    return (ExperimentState) stateBuilder.build();
                }
            default:
                {
                    UriRequest uriRequest = (UriRequest) o;
                    Object extra = this.extra;
                    Object target = this.target;
                    // extra, whatever it holds, is wrapped as the optional third argument, and
                    // target must be the base Uri.
                    OptionalValue optional = OptionalValue.of(extra);
                    return UriUtils.buildUri(uriRequest, (Uri) target, optional);
                }
        }
    }

    /**
     * The marker array is never read. It only gives this overload a signature separate from the
     * three-argument one.
     */
    public ProcessingTask(Object target, Object extra, int kind, byte[] marker) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Takes extra before target, the reverse of the four-argument constructor's order.
     */
    public ProcessingTask(Object extra, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Fixes target to a constant path string and uses the list as extra.
     */
    public ProcessingTask(List extra, int kind) {
        this.kind = kind;
        this.target = "/remaining_time_personalize_cnn";
        this.extra = extra;
    }
}
