/*
 * Runs one of twenty numbered actions, or a default stream action, each on a target object that is
 * cast to the type that action expects, so a mismatched kind and target fails with
 * ClassCastException when run. Instances are built to hand to executors and future listeners, and
 * some cases chain to others: kind 0 attaches a kind 5 runner to its pending load, kind 3 posts a
 * kind 4 runner on failure, and kind 1 attaches a ResultRunner. Apart from the locks in cases 0
 * and 2, the instance holds no state beyond its two final fields.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.os.StrictMode;

import com.google.android.libraries.smartbattery.appusage.library.AppStandbyEnabledChangedJob;
import com.google.android.libraries.smartbattery.appusage.library.BootReceiver;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Runs one of several small tasks against {@code target}, chosen by {@code kind}. */
public final class TaskRunner2 implements Runnable {
    /**
     * Chooses the switch branch in run: 0 to 19 each have their own action, and any other value,
     * negatives included, takes the default stream branch.
     */
    private final int kind;
    /**
     * Cast in run to whatever the kind needs, for example ClientSession for 0 and 1, Future for 3,
     * 5, 7 and 17, and Context for 8, 10 to 13.
     */
    public final Object target;

    /**
     * Typed overload for SettleTracker targets; it stores the same two fields as the Object
     * constructor.
     */
    public TaskRunner2(SettleTracker settleTracker, int i) {
        this.kind = i;
        this.target = settleTracker;
    }

    public TaskRunner2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Stays 0 unless case 16 computes a shape-based inset.
        int inset = 0;
        Exception e;
        switch (kind) {
            case 0: {
                OutputType outputType = OutputType.FILE;
                TypeListener listener = new TypeListener(0);
                StoreLoader loader = ((ClientSession) this.target).context.store;
                StoreConfig config = (StoreConfig) loader.configProvider.get();
                // Without a config, no listener is registered and no load is started.
                if (config == null) {
                    PendingResult done = PendingResults.done;
                    return;
                }
                int bitIndex = outputType.bitIndex;
                int registered = loader.registeredTypes;
                // Each output type owns one bit of registeredTypes: a bitIndex of 3 gives a mask
                // of 8, and a set bit means that type's listener is already added.
                int mask = 1 << bitIndex;
                if ((registered & mask) == 0) {
                    CopyOnWriteArrayList listeners = loader.listeners;
                    synchronized (listeners) {
                        // Re-read under the listeners lock so that two runners passing the
                        // unlocked check together add only one listener.
                        int current = loader.registeredTypes;
                        if ((current & mask) == 0) {
                            listeners.add(listener);
                            loader.registeredTypes = current | mask;
                        }
                    }
                }
                // Start loading only once; later calls reuse the pending result.
                if (loader.loadFuture == null) {
                    synchronized (loader.lock) {
                        PendingResult existing = loader.loadFuture;
                        // Second check under loader.lock, because another thread may have set
                        // loadFuture after the unlocked null check.
                        if (existing == null) {
                            PendingResult result = null;
                            Context context = loader.context;
                            // With storage available, the store is opened and its result is
                            // transformed by StoreCallback; otherwise a LoadTask is submitted to
                            // the loader's EventSink.
                            if (StorageSupport.isAvailable(context)) {
                                LoadOptions options = new LoadOptions(8);
                                ConfigProvider executorProvider = loader.executorProvider;
                                PendingResult transformed = ResultTransforms.transform(StorageSupport.open(context, options, (Executor) executorProvider.get()), new StoreCallback(loader, config, 1), (Executor) executorProvider.get());
                                loader.loadFuture = transformed;
                                result = transformed;
                            } else {
                                EventSink eventSink = (EventSink) loader.loaderProvider.get();
                                result = eventSink.submit(new LoadTask(loader, config));
                                loader.loadFuture = result;
                            }
                            // A kind 5 runner collects the load's outcome once it finishes, on the
                            // loader's executor.
                            result.addListener(new TaskRunner2(result, 5), (Executor) loader.executorProvider.get());
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                Object obj = this.target;
                ClientSession session = (ClientSession) obj;
                ClientContext clientContext = session.context;
                // Updates this session's store with a KeyedTask for its name; a kind 11
                // ResultRunner then handles the result on the same executor.
                DataStore store = StoreLookup.forContext(clientContext);
                String name = session.name;
                KeyedTask task = new KeyedTask(name, 16);
                PendingResult result = store.update(task, clientContext.executor());
                result.addListener(new ResultRunner(obj, result, 11), clientContext.executor());
                return;
            }
            case 2: {
                // Mode 0 refreshes each started session and leaves the unstarted ones alone.
                CleanupVisitor cleanupVisitor = new CleanupVisitor(0);
                Object registry = this.target;
                for (EventSink clientEvent : (Collection<EventSink>) ((ConcurrentMap) ((SinkRegistry) registry).sinks).values()) {
                    clientEvent.accept(cleanupVisitor);
                }
                // Cleared under the registry's own monitor, so code that synchronizes on the
                // registry sees pending change atomically.
                synchronized (registry) {
                    ((SinkRegistry) registry).pending = null;
                }
                return;
            }
            case 3:
                try {
                    // Only checks the outcome; a successful value is discarded.
                    FutureUtils.getDone((Future) this.target);
                    return;
                } catch (ExecutionException executionException) {
                    // The failure is not thrown from this listener; a kind 4 runner is posted
                    // through ThreadUtil to rethrow it.
                    ThreadUtil.post(new TaskRunner2(executionException, 4));
                    return;
                }
            case 4:
                // Wraps the original cause rather than the ExecutionException itself.
                throw new RuntimeException(((ExecutionException) this.target).getCause());
            case 5:
                // Failures of the finished future are not reported.
                try {
                    FutureUtils.getDone((Future) this.target);
                    break;
                } catch (Exception exception) {
                    e = exception;
                    break;
                }
            case 6:
                // Kills this process only when the provider yields true, then calls System.exit(0)
                // as well.
                if (((Boolean) ((ConfigProvider) ((StoreConfig) this.target).killProcessProvider).get()).booleanValue()) {
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                    return;
                }
                return;
            case 7:
                try {
                    // Unlike kind 5, any failure here is rethrown, wrapped in a RuntimeException.
                    FutureUtils.getDone((Future) this.target);
                    return;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            case 8: {
                Object context = this.target;
                // Loads the app usage config from the same context before resetting the training
                // data it selects.
                TrainingDataFactory.get((Context) context, AppUsageConfig.load((Context) context)).reset();
                return;
            }
            case 9:
                StandbyHandler.update(((AppStandbyEnabledChangedJob) this.target).getApplicationContext());
                return;
            case 10: {
                Object context = this.target;
                // Records the current wall-clock time before the jobs are scheduled.
                TrainingDataFactory.get((Context) context, AppUsageConfig.load((Context) context)).setTime(System.currentTimeMillis());
                BootReceiver.setupJobs((Context) this.target);
                return;
            }
            case 11:
                // Schedules jobs with the application context instead of the given context.
                BootReceiver.setupJobs(((Context) this.target).getApplicationContext());
                return;
            case 12: {
                Context applicationContext = ((Context) this.target).getApplicationContext();
                SettingsStore settings = SettingsStore.getInstance(applicationContext);
                DevicePowerState powerState = DevicePowerState.obtain(applicationContext);
                AppLogger logger = ModeUtil.logger;
                try {
                    // The settings state is mapped to a level through ModeUtil before the recorder
                    // is built.
                    CounterRecorder counters = new CounterRecorder(applicationContext, powerState, ModeUtil.toLevel(settings.getState()));
                    LogUploader uploader = new LogUploader(applicationContext, MddUtils.createDownloadScheduler(applicationContext), new SettingsSupplier(settings, 0), powerState);
                    counters.increment("brightness_manual_reset");
                    // Because of ||, a failed counters flush skips the uploader flush; either
                    // failure logs a severe message, and the info line is logged in both cases.
                    if (!counters.flush() || !uploader.flush()) {
                        ((LoggingApi) ((LoggingApi) CountersUtil.logger.atSevere())
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/logging/CountersUtil",
                                        "incrementCounter", 39, "CountersUtil.java")).log("Failed to flush Clearcut logs");
                    }
                    ((LoggingApi) ((LoggingApi) CountersUtil.logger.atInfo())
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/logging/CountersUtil",
                                    "incrementCounter", 41, "CountersUtil.java")).log("Logged %s", "brightness_manual_reset");
                    return;
                } finally {
                    // Released whether recording finishes or throws.
                    powerState.release();
                }
            }
            case 13:
                // Calls setupJobs on a second BootReceiver class, fully qualified because the
                // imported name refers to the one used by kinds 10 and 11.
                com.google.android.libraries.smartbattery.brightness.library.BootReceiver.setupJobs((Context) this.target);
                return;
            case 14:
                // Installs the ThreadPolicy held in target on whichever thread runs this.
                StrictMode.setThreadPolicy((StrictMode.ThreadPolicy) this.target);
                return;
            case 15: {
                SettleTracker tracker = (SettleTracker) this.target;
                // Cleared first so the tracker can be posted again while settling goes on.
                tracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = tracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.y;
                // While the drag helper still reports movement, settleTo is called again toward
                // the same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                    return;
                }
                // Once settling is over, J is applied with the target state only when x equals 2.
                if (bottomSheetBehavior.x == 2) {
                    bottomSheetBehavior.J(tracker.targetState);
                    return;
                }
                return;
            }
            case 16: {
                MaterialButton materialButton = (MaterialButton) this.target;
                if (materialButton.c && materialButton.e) {
                    ShapeModel shape = materialButton.b.a(false);
                    if (shape != null) {
                        // Eleven percent of the shape size, truncated: a size of 40 gives an inset
                        // of 4.
                        inset = (int) (shape.getSize() * 0.11f);
                    }
                }
                // Written even when zero, so d is reset whenever c or e is false or no shape is
                // returned.
                materialButton.d = inset;
                materialButton.g();
                materialButton.invalidate();
                return;
            }
            case 17:
                ((Future) this.target).cancel(false);
                return;
            case 18:
                ((ConnectionHolder) this.target).getConnection().release();
                return;
            case 19:
                ((ConnectionRef) this.target).connection.release();
                return;
            default: {
                StreamState streamState = (StreamState) this.target;
                // A cancelled stream is left untouched.
                if (!streamState.cancelled) {
                    streamState.requested = true;
                    // Demand is marked before draining so that drain sees the request.
                    streamState.drain();
                    return;
                }
                return;
            }
        }
    }
}
