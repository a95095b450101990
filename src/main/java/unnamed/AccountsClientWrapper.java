/*
 * Lists accounts for the calling package, either through the newer auth client or through
 * LegacyAccounts, chosen by a migration flag, a package list and a blocking availability check. On
 * the new path, availability is awaited first, and if that wait fails, control falls back to the
 * legacy path. Otherwise a remote account call runs, and its AccountInfo entries are converted to
 * Account objects.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AccountsClientWrapper {
    private static final GoogleLogger logger;
    private final GoogleAuthApi api;

    static {
        logger = GoogleLogger.forInjectedClassName("com/google/android/gms/auth/aang/migration/GoogleAuthClientWrapper");
    }

    public AccountsClientWrapper(final Context context) {
        AppContextHolder.initialize(context);
        api = new GoogleAuthApi(context);
    }

    /**
     * Blocks until the task finishes and returns its result. Without futures mode it rejects the
     * main thread, returns at once for a complete task, and otherwise registers a BlockingCallback
     * and waits on its latch. With futures mode the task is wrapped and awaited instead.
     */
    private static Object awaitResult(final PendingTask personalizeEvalTask) throws InterruptedException, ExecutionException {
        if (!TaskMode.useFutures()) {
            Preconditions.checkNotMainThread();
            Preconditions.checkBackgroundThread();
            if (personalizeEvalTask.isComplete()) {
                return ByteArrayConverter.getResult(personalizeEvalTask);
            }
            final BlockingCallback blockingCallback = new BlockingCallback();
            ByteArrayConverter.addListener(personalizeEvalTask, blockingCallback);
            blockingCallback.latch.await();
            return ByteArrayConverter.getResult(personalizeEvalTask);
        }
        return ((TaskFuture) MddUtils.wrapTask(personalizeEvalTask)).awaitValue();
    }

    /**
     * Throws the remote fetch's RemoteException, AuthRemoteException or AuthException, while a
     * failed availability check falls back to LegacyAccounts instead of throwing.
     */
    public final Account[] getAccounts(final Context context) throws RemoteException, AuthException, AuthRemoteException {
        final String packageName = context.getPackageName();
        final Flags flags = Flags.instance;
        if (flags.migration().isEnabled()) {
            final List packages = flags.migration().config().packages;
            // The new client is used when the package is absent from the list or a "-"-prefixed
            // entry for it is present. For package a.b, the list [a.b] takes the legacy path,
            // while [] or [a.b, -a.b] take the new one.
            if (!packages.contains(packageName) || packages.contains("-".concat(String.valueOf(packageName)))) {
                try {
                    final ApiAvailability availability = ApiAvailability.instance;
                    final GoogleAuthApi authApi = this.api;
                    final ApiInterface[] otherApis = new ApiInterface[0];
                    final Executor executor = TaskExecutors.executor;
                    final List apis = new ArrayList<>(1);
                    apis.add(authApi);
                    apis.addAll(Arrays.asList(otherApis));
                    ApiManager manager;
                    // The shared manager is read under its lock, and requireNonNull fails if the
                    // manager has not been created yet.
                    synchronized (ApiManager.lock) {
                        Preconditions.requireNonNull(ApiManager.instance, "Must guarantee manager is non-null before using getInstance");
                        manager = ApiManager.instance;
                    }
                    final AvailabilityRequest request = new AvailabilityRequest(apis);
                    final Handler handler = manager.handler;
                    // The availability request is posted to the manager's handler as message 2, so
                    // its outcome arrives asynchronously through the request's task.
                    handler.sendMessage(handler.obtainMessage(2, request));
                    final Object availabilityTask = ((ResultHolder) request.resultHolder).task;
                    final SettableTask resultTask = new SettableTask();
                    // The forwarder completes resultTask from the availability task on the shared
                    // executor, and calling notifyIfComplete after registration covers a task that
                    // had already finished.
                    final TaskForwarder forwarder = new TaskForwarder(executor, resultTask);
                    ((SettableTask) availabilityTask).listeners.add(forwarder);
                    ((SettableTask) availabilityTask).notifyIfComplete();
                    // Only success matters here: the value is discarded, and an exception sends
                    // control to the fallback below.
                    awaitResult(resultTask);
                    ((LoggingApi) ((LoggingApi) AccountsClientWrapper.logger.atInfo().with(LogMetadata.SAMPLING, 343))
                            .withInjectedLogSite("com/google/android/gms/auth/aang/migration/GoogleAuthClientWrapper", "getAccounts", 131,
                            "GoogleAuthClientWrapper.java"))
                            .log("Using GoogleAuthClient for getAccounts for 1p app: %s", context.getPackageName());
                }
                catch (ExecutionException | InterruptedException ex) {
                    // Restores the interrupt flag that catching InterruptedException cleared,
                    // before falling back.
                    if (ex instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    ((LoggingApi) ((LoggingApi) AccountsClientWrapper.logger.atInfo().with(LogMetadata.SAMPLING, 343))
                            .withInjectedLogSite("com/google/android/gms/auth/aang/migration/GoogleAuthClientWrapper", "getAccounts", 134,
                            "GoogleAuthClientWrapper.java"))
                            .log("Using GoogleAuthUtil for getAccounts for 1p app: %s", context.getPackageName());
                    return LegacyAccounts.getAccounts(context);
                }
                final int defaultSize = ImmutableList.FLAGS;
                final ImmutableList emptyColumn = ArrayColumn.EMPTY;
                List<AccountInfo> accountList;
                try {
                    final SettingsStore store = this.api;
                    final AccountRequest accountRequest = new AccountRequest("com.google", null, null, false, false);
                    final TaskCallBuilder callBuilder = new TaskCallBuilder();
                    callBuilder.features = new ApiFeature[]{AuthFeatures.ACCOUNTS};
                    callBuilder.call = new AangRemoteCall(accountRequest, 1);
                    callBuilder.methodKey = 1676;
                    // Requests accounts of type com.google through the ACCOUNTS feature with
                    // method key 1676 and blocks until the AuthResult arrives.
                    accountList = (List<AccountInfo>) ((AuthResult) awaitResult(store.execute(callBuilder.build()))).accounts;
                }
                catch (ExecutionException ex2) {
                    // Causes of these three types are rethrown unchanged, so callers see the
                    // remote failure type, and any other cause is wrapped in a RemoteException
                    // that includes the original exception text.
                    if (ex2.getCause() instanceof RemoteException) {
                        throw (RemoteException)ex2.getCause();
                    }
                    if (ex2.getCause() instanceof AuthRemoteException) {
                        throw (AuthRemoteException)ex2.getCause();
                    }
                    if (ex2.getCause() instanceof AuthException) {
                        throw (AuthException)ex2.getCause();
                    }
                    throw new RemoteException("Unexpected error was thrown by GoogleAuthClient when fetching accounts. " + ex2.toString());
                }
                catch (InterruptedException ex3) {
                    // The interrupt flag is restored before the interruption is reported as a
                    // RemoteException.
                    Thread.currentThread().interrupt();
                    throw new RemoteException("Fetching accounts was interrupted. " + ex3.toString());
                }
                final ArrayList<Account> accounts = new ArrayList<Account>();
                // Each AccountInfo becomes an Account with the same name and type, and an empty
                // list yields an empty array.
                for (final AccountInfo info : accountList) {
                    accounts.add(new Account(info.name, info.type));
                }
                return accounts.toArray(new Account[0]);
            }
        }
        return LegacyAccounts.getAccounts(context);
    }
}
