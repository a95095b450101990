/*
 * Runs one of twenty numbered asynchronous steps chosen at construction, each casting the shared
 * receiver object to what that step needs. The steps cover closing and finishing a download,
 * turning response cookies into stored cookies, expiring file groups and stale metadata, stamping
 * and validating group expiration, and reporting failed metadata writes. Steps chain into each
 * other by building new dispatchers or bound functions on the receiver's executor, so one receiver
 * can flow through several indices in order, for example 11 → 10 → 14 → 9 → 12. Any throwable
 * raised inside a step, including a wrong cast, reaches the caller unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Numbered asynchronous steps bound to a receiver object. */
public final class AsyncCallbackDispatcher implements AsyncFunction {
    /**
     * Receiver shared by every step; its runtime type must match the index, such as a client
     * context for 0–3, an expiration handler for 9–15, or a file group for 16 and 18, otherwise
     * the cast throws ClassCastException.
     */
    public final Object callback;
    /**
     * Selects the switch case in apply; an index outside 0–19 reaches the default, which throws
     * the receiver as a throwable.
     */
    private final int functionIndex;
    public AsyncCallbackDispatcher(Object cb, int callbackIndex) {
        functionIndex = callbackIndex;
        callback = cb;
    }

    /**
     * Casts the input to the type the selected step expects and returns that step's future; the
     * input is often Void or a Boolean store result that is only checked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        try {
            switch (functionIndex) {
                case 0: {
                    Throwable input1 = (Throwable) input;
                    ClientContext clientContext = (ClientContext) callback;
                    // Closes everything the request registered before passing the same failure on,
                    // so a failed download still releases its request handle.
                    clientContext.closer.close();
                    return FutureUtils.immediateFailedFuture(input1);
                }
                case 1: {
                    CronetRequestHandle requestHandle = (CronetRequestHandle) input;
                    ClientContext clientContext = (ClientContext) callback;
                    // Registering the handle ties its lifetime to the closer, which step 0 or step
                    // 2 later closes.
                    clientContext.closer.register(requestHandle);
                    DownloadState state = clientContext.state;
                    DownloadLogger logger = clientContext.logger;
                    logger.info(
                            "Got URL response, starting to read response body. uri=%s", state.uri);

                    TempFile tempFile = state.file;
                    ListenableFuture clearTempFile = FutureUtils.IMMEDIATE_VOID; // default, does nothing.
                    // A resume sends a Range header; any status other than 206 Partial Content
                    // means the server sent the whole body, so the partial temp file is deleted to
                    // avoid appending a full body to old bytes. Example: Range present and status
                    // 200 → delete; no Range header → nothing is deleted.
                    if (state.headers.map.containsKey("Range")
                            && requestHandle.getStatusCode() != 206) {
                        logger.warn("Clearing %s as our range request wasn't honored", tempFile);
                        clearTempFile = tempFile.delete();
                    }

                    // Writing the body waits on the delete, then cookies are stored, and any
                    // IOException along the chain becomes a DownloadException via step function 0
                    // on the direct executor.
                    FluentFuture tempFileCleared = FluentFuture.from(clearTempFile);
                    return FutureUtils.catching(
                            FutureUtils.transform(
                                    FutureUtils.transform(
                                            tempFileCleared,
                                            new BoundFunction(
                                                    requestHandle, tempFile, 2),
                                            clientContext.executor),
                                    new BoundFunction(
                                            clientContext, requestHandle, 3, null),
                                    clientContext.executor),
                            IOException.class,
                            new AsyncStepFunction(0),
                            DirectExecutor.INSTANCE);
                }
                case 2: {
                    // Reached on success; the byte count becomes the download result after the
                    // closer releases the request.
                    Long bytesWritten = (Long) input;
                    ClientContext clientContext = (ClientContext) callback;
                    DownloadState state = clientContext.state;
                    URI uri = state.uri;
                    DownloadLogger logger = clientContext.logger;
                    logger.info("Response body written. bytesWritten=%d, uri=%s", bytesWritten, uri);
                    logger.info("Request complete, closing. uri=%s", uri);
                    clientContext.closer.close();
                    return FutureUtils.immediateFuture(new DownloadResult(bytesWritten));
                }
                case 3: {
                    ClientContext clientContext = (ClientContext) callback;
                    DownloadState state = clientContext.state;
                    CronetRequestHandle requestHandle = (CronetRequestHandle) input;
                    CookieJar cookies = state.cookies;
                    // Without a cookie jar the headers are never read and the step completes at
                    // once.
                    if (cookies == null) {
                        return FutureUtils.IMMEDIATE_VOID;
                    }

                    Map<String, List<String>> responseHeaders = requestHandle.getHeaders();
                    HeaderMultimap cookieHeaderMap = new HeaderMultimap();
                    HeaderMultimap responseCookies = new HeaderMultimap();
                    for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                        // Header names are matched without regard to ASCII case and null keys are
                        // skipped, so both "set-cookie" and "Set-Cookie2" are collected.
                        if (entry.getKey() != null
                                && (AsciiChars.equalsIgnoreCase(entry.getKey(), "Set-Cookie")
                                || AsciiChars.equalsIgnoreCase(entry.getKey(), "Set-Cookie2"))) {
                            cookieHeaderMap.addAll(entry.getValue());
                        }
                    }

                    Iterator iterator = cookieHeaderMap.build().iterator();
                    while (iterator.hasNext()) {
                        String responseCookie = (String) iterator.next();
                        // HttpCookie.parse throws IllegalArgumentException on bad syntax; each bad
                        // header is logged and skipped while the others are still stored.
                        try {
                            responseCookies.addAll(HttpCookie.parse(responseCookie));
                        } catch (IllegalArgumentException | NullPointerException e) {
                            clientContext.logger.error(
                                    e, "Failed to parse cookie (%s) as HttpCookie, skipping...", responseCookie);
                        }
                    }

                    // The completion of this future is what the download chain in step 1 waits on
                    // before finishing.
                    return cookies.persist(responseCookies.build());
                }
                case 4: {
                    Void ignored = (Void) input;
                    // Requires the receiver future to be already done, since getDone does not
                    // wait; the Void input only signals ordering.
                    return FutureUtils.immediateFuture((FileGroupResult) FutureUtils.getDone((Future) callback));
                }
                case 5: {
                    Void ignored = (Void) input;
                    return ((Controller) callback).runMaintenance();
                }
                case 6: {
                    Void ignored = (Void) input;
                    // Loads every group and hands them to a Validator on the manager's executor.
                    Logs.debug("%s verifyAllPendingGroups", "MDDManager");
                    Controller controller = (Controller) callback;
                    Manager manager = controller.manager;
                    return FutureUtils.transformAsync(
                            manager.getAllGroups(),
                            new Validator(manager, controller.fileManager, 1),
                            manager.executor);
                }
                case 7: {
                    Void ignored = (Void) input;
                    // Turns a stored throwable into a failed future once the preceding Void step
                    // completes.
                    return FutureUtils.immediateFailedFuture((Throwable) callback);
                }
                case 8: {
                    OptionalValue cancelForegroundDownloadFutureOptional = (OptionalValue) input;
                    if (cancelForegroundDownloadFutureOptional.isPresent()) {
                        // The receiver here is only the key being logged; cancel(false) asks the
                        // found future to stop without interrupting a running thread.
                        Logs.info("%s: CancelForegroundDownload future found for key = %s, cancelling...", "MobileDataDownload", callback);
                        ((ListenableFuture) cancelForegroundDownloadFutureOptional.get()).cancel(false);
                    }
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 9: {
                    // Only the group out of each wrapper is passed on; the empty key set is filled
                    // later by the cache step after the store is read.
                    List<GroupWrapper> expiredGroupWrappers = (List<GroupWrapper>) input;
                    Set expiredFileKeys = new HashSet<>();
                    List<FileGroup> groups = new ArrayList<>();
                    for (GroupWrapper wrapper : expiredGroupWrappers) {
                        groups.add(wrapper.group);
                    }

                    ExpirationHandler handler = (ExpirationHandler) callback;
                    Store store = (Store) handler.store;
                    return FutureUtils.transform(store.read(), new CacheStep(handler, groups, expiredFileKeys), (Executor) handler.executor);
                }
                case 10: {
                    List<GroupWrapper> expiredGroupWrappers = (List<GroupWrapper>) input;
                    List<FileKey> expiredFileKeys = new ArrayList<>();
                    for (GroupWrapper wrapper : expiredGroupWrappers) {
                        FileKey fileKey = wrapper.key;
                        FileGroup fileGroup = wrapper.group;
                        // A group is kept unless its expiration timestamp is already in the past.
                        Long expiry = AppUsageUtil.getExpirationMillis(fileGroup);
                        Logs.verbose("%s: Checking group %s with expiration date %s", "ExpirationHandler", fileGroup.groupName, expiry);
                        if (!AppUsageUtil.isTimestampInPast(expiry)) {
                            continue;
                        }

                        ExpirationHandler expiryHandler = (ExpirationHandler) callback;
                        Recorder recorder = (Recorder) expiryHandler.recorder;
                        // Each expired group is recorded with its name, account, package and
                        // variant before its key is queued for removal.
                        recorder.record(1051, fileGroup.groupName, fileGroup.accountName, fileGroup.packageName, fileGroup.variant);
                        Logs.verbose("%s: Expired group %s with expiration date %s", "ExpirationHandler", fileGroup.groupName, expiry);
                        expiredFileKeys.add(fileKey);

                        // Only groups that allow any network get the extra readSymlink call.
                        if (AppUsageUtil.allowsAnyNetwork(fileGroup)) {
                            Context context = (Context) expiryHandler.context;
                            OptionalValue optionalSetting = (OptionalValue) expiryHandler.optionalSetting;
                            EntryList settingList = (EntryList) expiryHandler.settingList;
                            AppUsageUtil.readSymlink(context, optionalSetting, fileGroup, settingList);
                        }
                    }

                    ExpirationHandler handler = (ExpirationHandler) callback;
                    // The removal runs even when no keys were collected, so the next step always
                    // receives the store's result.
                    return FutureUtils.transform(
                            ((Store) handler.store).removeGroups(expiredFileKeys),
                            new HandlerFunction(callback, 10),
                            (Executor) handler.executor);
                }
                case 11: {
                    Void input1 = (Void) input;
                    ExpirationHandler handler = (ExpirationHandler) callback;
                    // Removes expired groups (step 10), then continues with the second expiration
                    // pass (step 14), both on the handler's executor.
                    return FutureUtils.transformAsync(
                            FutureUtils.transformAsync(
                                    ((Store) handler.store).getAllGroups(),
                                    new AsyncCallbackDispatcher(callback, 10),
                                    (Executor) handler.executor),
                            new AsyncCallbackDispatcher(callback, 14),
                            (Executor) handler.executor);
                }
                case 12: {
                    Set fileKeys = (Set) input;
                    ExpirationHandler handler = (ExpirationHandler) callback;
                    // The file keys still referenced by groups are paired with all shared file
                    // records so the bound step can compare them.
                    return FutureUtils.transformAsync(
                            ((SharedFilesStore) handler.sharedFilesStore).getAll(),
                            new BoundFunction(callback, fileKeys, 14),
                            (Executor) handler.executor);
                }
                case 13: {
                    List<FileGroup> fileGroups = (List<FileGroup>) input;
                    List remainingGroups = new ArrayList<>();
                    for (FileGroup fileGroup : fileGroups) {
                        Options expiration = fileGroup.expiration;
                        if (expiration == null) {
                            // A missing expiration message is treated as the default instance, so
                            // its seconds field still gives a number.
                            expiration = Options.DEFAULT_INSTANCE;
                        }
                        Long expiry = AppUsageUtil.getExpirationMillis(fileGroup);
                        // The earlier of the two times decides expiry. Example: an expiration of
                        // 100 seconds gives 100000 ms; with a group expiry of 500000 ms the
                        // minimum 100000 is checked against the clock.
                        Long min = Math.min(TimeUnit.SECONDS.toMillis(expiration.seconds), expiry);
                        // Expired groups are recorded and dropped from the list; the rest are kept
                        // for the bound step after stale groups are removed.
                        if (AppUsageUtil.isTimestampInPast(min)) {

                            ExpirationHandler expirationHandler = (ExpirationHandler) callback;
                            ((Recorder) expirationHandler.recorder).record(1052, fileGroup.groupName, fileGroup.accountName, fileGroup.packageName, fileGroup.variant);

                            if (AppUsageUtil.allowsAnyNetwork(fileGroup)) {
                                Context context = (Context) expirationHandler.context;
                                OptionalValue optionalSetting = (OptionalValue) expirationHandler.optionalSetting;
                                EntryList settingList = (EntryList) expirationHandler.settingList;
                                AppUsageUtil.readSymlink(context, optionalSetting, fileGroup, settingList);
                            }
                            continue;
                        }
                        remainingGroups.add(fileGroup);
                    }
                    ExpirationHandler handler = (ExpirationHandler) callback;
                    return FutureUtils.transformAsync(
                            ((Store) handler.store).removeAllStaleGroups(),
                            new BoundFunction(callback, remainingGroups, 15),
                            (Executor) handler.executor);
                }
                case 14: {
                    Void input1 = (Void) input;
                    ExpirationHandler handler = (ExpirationHandler) callback;
                    // Reads all groups, collects their expiration data (step 9), then matches
                    // shared files (step 12).
                    return FutureUtils.transformAsync(
                            FutureUtils.transformAsync(
                                    ((Store) handler.store).getAllGroups(),
                                    new AsyncCallbackDispatcher(callback, 9),
                                    (Executor) handler.executor),
                            new AsyncCallbackDispatcher(callback, 12),
                            (Executor) handler.executor);
                }
                case 15: {
                    Boolean aBoolean = (Boolean) input;
                    // A false store result is only recorded and logged; the chain still completes
                    // normally.
                    if (!aBoolean) {
                        ((Recorder) ((ExpirationHandler) callback).recorder).recordError(1036);
                        Logs.error("%s: Failed to write back stale groups!", "ExpirationHandler");
                    }
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 16: {
                    FileGroup oldFileGroup = (FileGroup) input;
                    long millis;
                    // Re-adding the same group keeps its earlier timestamp; a new or changed
                    // group, or a null old group, is stamped with the current time. Example: first
                    // add → now; second add of an identical group → old millis.
                    if ((oldFileGroup != null) && GroupValidator.isSameGroup((FileGroup) callback, oldFileGroup)) {
                        Options oldOptions = oldFileGroup.expiration;
                        if (oldOptions == null) {
                            oldOptions = Options.DEFAULT_INSTANCE;
                        }
                        millis = oldOptions.millis;
                    } else {
                        millis = Clocks.now();
                    }
                    /*
                      Set expiration:
                      */
                    Options options = ((FileGroup) callback).expiration;
                    if (options == null) {
                        options = Options.DEFAULT_INSTANCE;
                    }
                    // The returned builder is merged with the current options and made mutable
                    // before writing, so the shared default instance is never changed in place.
                    MessageBuilder optionsBuilder = (MessageBuilder) options.dynamicMethod(5, null);
                    optionsBuilder.mergeFrom(options);
                    if (!optionsBuilder.message.isMutable())
                    {
                        optionsBuilder.ensureMutable();
                    }
                    // Set the presence bit and the field.
                    Options mutableOptions = (Options) optionsBuilder.message;
                    // OR-ing the bit marks the timestamp field as present while keeping any
                    // existing presence bits.
                    mutableOptions.bits = 2 | mutableOptions.bits;
                    mutableOptions.millis = millis;
                    Options newOptions = (Options) optionsBuilder.build();

                    // Create a mutable group builder.
                    MessageBuilder groupBuilder = (MessageBuilder) ((GeneratedMessageLite) callback).dynamicMethod(5, null);
                    groupBuilder.mergeFrom((GeneratedMessageLite) callback);
                    if (!groupBuilder.message.isMutable()) {
                        groupBuilder.ensureMutable();
                    }

                    // Set the field and its presence bit.
                    FileGroup mutableGroup = (FileGroup) groupBuilder.message;
                    mutableGroup.expiration = newOptions;
                    // Marks the expiration field as present on the copy.
                    mutableGroup.bits |= 1;

                    return FutureUtils.immediateFuture((FileGroup) groupBuilder.build());
                }
                case 17: {
                    Boolean aBoolean = (Boolean) input;
                    // Like step 15, a failed write is only recorded and the step still succeeds.
                    if (!aBoolean) {
                        ((GroupValidator) callback).recorder.recordError(1036);
                    }
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 18: {
                    FileGroup oldFileGroup = (FileGroup) input;
                    // A missing old group yields GROUP_NOT_FOUND; otherwise the comparison between
                    // the new and old group decides the result.
                    return FutureUtils.immediateFuture(
                            oldFileGroup == null
                                    ? OptionalValue.of(ErrorCode.GROUP_NOT_FOUND)
                                    : GroupValidator.validate((FileGroup) callback, oldFileGroup));
                }
                case 19: {
                    Boolean aBoolean = (Boolean) input;
                    // Unlike steps 15 and 17, a failed metadata commit here fails the future with
                    // an IOException.
                    if (!aBoolean) {
                        ((GroupValidator) callback).recorder.recordError(1036);
                        return FutureUtils.immediateFailedFuture(
                                new IOException("Failed to commit new group metadata to disk."));
                    }
                    return FutureUtils.IMMEDIATE_VOID;
                }
                default: {
                    Void input1 = (Void) input;
                    // The receiver is thrown as is; the catch below passes it on unwrapped.
                    throw (Throwable) callback;
                }
            }
        } catch (Throwable thrown) {
            // Keeps checked throwables unwrapped even though apply can throw them only through
            // this path.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the compiler accepts any throwable here and
        // the method never actually returns.
        throw (T) thrown;
    }
}
