/*
 * Runs one of twenty numbered steps that need no receiver, picked by an index fixed at
 * construction; any other index uses the default. Most steps adapt a single input: they map
 * exceptions to domain failures, turn booleans into a void result, or wrap a value in an immediate
 * future. Step 3 builds the full download chain, combining the response, error and success steps
 * of the callback dispatcher, and uses step 2 to recover from range errors. Failures raised inside
 * a step reach the caller unchanged.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/** Numbered asynchronous steps used by the download and metadata pipelines. */
public final class AsyncStepFunction implements AsyncFunction {

    /**
     * Chooses the switch case in apply.
     */
    private final int functionIndex;
    public AsyncStepFunction(int step) {
        functionIndex = step;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ListenableFuture apply(Object input) {
        try {
            switch (functionIndex) {
                case 0: {
                    IOException e = (IOException) input;
                    Pattern pattern = ClientContext.pattern;
                    // Any I/O failure during body handling is reported as a DownloadException with
                    // the original as cause.
                    return FutureUtils.immediateFailedFuture(new DownloadException(e));
                }
                case 1: {
                    IOException e = (IOException) input;
                    Pattern pattern = ClientContext.pattern;
                    return FutureUtils.immediateFailedFuture(new DownloadException(e));
                }
                case 2: {
                    RequestOutcome requestOutcome = (RequestOutcome) input;
                    Pattern pattern = ClientContext.pattern;
                    // 416 Range Not Satisfiable means the requested range starts at or beyond the
                    // available bytes, so it counts as success with zero new bytes. Example: a
                    // resumed request answered with 416 → 0L; a 500 → DownloadException.
                    if (requestOutcome.response.statusCode != 416) {
                        throw new DownloadException(requestOutcome);
                    }
                    return FutureUtils.immediateFuture(0L);
                }
                case 3: {
                    ClientContext clientContext = (ClientContext) input;
                    // Resetting the attempt count before sending gives each new download its full
                    // set of attempts.
                    clientContext.attemptCount.set(0);
                    FluentFuture response = clientContext.sendRequest(clientContext.state.uri);
                    AsyncCallbackDispatcher onResponse = new AsyncCallbackDispatcher(clientContext, 1);
                    Executor executor = clientContext.executor;
                    // Order matters: the response is read first, a RequestOutcome failure can
                    // still recover through step 2, then any remaining throwable closes resources
                    // through dispatcher step 0, and only success reaches dispatcher step 2 to log
                    // and close.
                    ListenableFuture result =
                            FutureUtils.transform(
                                    FutureUtils.catching(
                                            FutureUtils.catching(
                                                    FutureUtils.transform(response, onResponse, executor),
                                                    RequestOutcome.class,
                                                    new AsyncStepFunction(2),
                                                    executor),
                                            Throwable.class,
                                            new AsyncCallbackDispatcher(clientContext, 0),
                                            executor),
                                    new AsyncCallbackDispatcher(clientContext, 2),
                                    executor);
                    // The listener is attached to the final future, so it fires after success and
                    // after failure.
                    CompletionListener completionListener = clientContext.completionListener;
                    ((BaseFuture) result).addListener(completionListener, executor);
                    return result;
                }
                case 4: {
                    FileGroup fileGroup = (FileGroup) input;
                    // A null group yields an absent value rather than a failure.
                    return FutureUtils.immediateFuture(
                            fileGroup != null
                                    ? OptionalValue.of(AppUsageUtil.buildIcingDocument(fileGroup))
                                    : AbsentValue.INSTANCE);
                }
                case 5: {
                    IOException e = (IOException) input;
                    Logs.errorWithException(e, "%s: IOException while adding group for download", "MobileDataDownload");
                    // The error is logged and replaced with a false result, so callers see no
                    // exception.
                    return FutureUtils.immediateFuture(false);
                }
                case 6: {
                    GroupWrapper groupWrapper = (GroupWrapper) input;
                    return FutureUtils.immediateFuture(Status.SUCCESS);
                }
                case 7: {
                    Exception e = (Exception) input;
                    Logs.warnWithException(e, "%s: Failed to cleanup metadata", "Offroad2FileDownloader");
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 8: {
                    IOException e = (IOException) input;
                    FailureBuilder builder = DownloadFailure.builder();
                    // The IOException is kept as the cause of the typed download failure.
                    builder.code = DownloadResultCode.UNABLE_TO_UPDATE_GROUP_METADATA_ERROR;
                    builder.cause = e;
                    return FutureUtils.immediateFailedFuture(builder.build());
                }
                case 9: {
                    Boolean aBoolean = (Boolean) input;
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 10: {
                    Boolean aBoolean = (Boolean) input;
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 11: {
                    List futures = (List) input;
                    boolean enabled = Manager.enabled;
                    // Fails if any listed future fails; otherwise completes with the callable's
                    // null result on the direct executor.
                    return FutureUtils.whenAllSucceed(futures).call(new NoOpCallable(14), DirectExecutor.INSTANCE);
                }
                case 12: {
                    Exception e = (Exception) input;
                    boolean enabled = Manager.enabled;
                    Logs.errorWithException(e, "%s: GC failed", "MDDManager");
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 13: {
                    Boolean aBoolean = (Boolean) input;
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 14: {
                    FileValue input1 = (FileValue) input;
                    // An unknown stored number maps to null, which is replaced by NONE.
                    NetworkPolicy output = NetworkPolicy.forNumber(input1.networkPolicy);
                    return FutureUtils.immediateFuture(
                            output == null ? NetworkPolicy.NONE : output);
                }
                case 15: {
                    Boolean aBoolean = (Boolean) input;
                    StoreException exception = new StoreException(0);
                    // Both branches throw: a false result gives an IOException with the store
                    // exception as its cause, and true throws the store exception itself.
                    if (!aBoolean) {
                        throw new IOException("failed to save sharedFilesMetadata", exception);
                    }
                    throw exception;
                }
                case 16: {
                    StoreException e = (StoreException) input;
                    // A store exception is swallowed and the step completes with null.
                    return FutureUtils.immediateFuture(null);
                }
                case 17: {
                    MetadataResult ignored = (MetadataResult) input;
                    return FutureUtils.IMMEDIATE_VOID;
                }
                case 18: {
                    ScopedRequest request = (ScopedRequest) input;
                    Tracker tracker = request.tracker;
                    // Runs the scoped step after an already completed null future on the direct
                    // executor, so it runs on the calling thread.
                    return FutureUtils.transform(
                            FutureUtils.immediateFuture(null),
                            new ScopedStep(request, 15),
                            DirectExecutor.INSTANCE);
                }
                case 19: {
                    ProviderException e = (ProviderException) input;
                    // The provider's code and message are copied into the wrapper, which keeps the
                    // original as its cause.
                    throw new WrappedException(e.getCode(), e.getMessage(), e);
                }

                default: {
                    // Any other index ignores the Uri and completes with a fixed string.
                    Uri fileUri = (Uri) input;
                    return FutureUtils.immediateFuture("");
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as is, including checked ones from steps 15 and 19.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
