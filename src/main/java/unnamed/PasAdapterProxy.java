package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import java.time.Duration;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Proxy to the anomaly service of the turbo adapter. */
public final class PasAdapterProxy {

    public static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy");

    public final StatsTracker stats;

    public final Object lock = new Object();

    /** The client context to use for service binding. */
    public final Context context;

    /** The anomaly service component of the adapter. */
    public static final ComponentName SERVICE_COMPONENT =
            new ComponentName(
                    "com.google.android.turboadapter",
                    "com.google.android.turboadapter.GoogleAnomalyService");

    /**
     * Connection to service component, or null if there is none.
     */
    public AnomalyServiceConnection connection = null;

    /** The time to wait for a bindService() call to complete. */
    private static final Duration BIND_TIMEOUT = Duration.ofSeconds(4);

    public PasAdapterProxy(Context context, StatsTracker stats) {
        LOGGER.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy",
                        "<init>", 54, "PasAdapterProxy.java")
                .log("Adapter proxy created");

        this.context = context;
        this.stats = stats;
    }

    private boolean bindService() {
        LOGGER.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy",
                        "bindService", 61, "PasAdapterProxy.java")
                .log("bindService");

        synchronized (lock) {
            try {
                // The wait lasts at most BIND_TIMEOUT, which is 4000 ms. Since the lock is held
                // for the whole wait, other proxy calls can be blocked for up to 4 seconds.
                connection = (AnomalyServiceConnection) AppInitializer.submitTask
                        (new BindingTask(this, 4)).get(BIND_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                LOGGER.atWarning()
                        .withCause(e)
                        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy",
                                "bindService", 67, "PasAdapterProxy.java")
                        .log("exception while processing work items");
                return false;
            }

            // A future that completes with null counts as a failed bind, just like an exception.
            if (connection == null) {
                LOGGER.atWarning()
                        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy",
                                "bindService", 71, "PasAdapterProxy.java")
                        .log("bindService: didn't bind to service");
                return false;
            }
        }

        return true;
    }

    /**
     * Makes sure that there is an active binding to AnomalyService.
     *
     * <p>If there is no connection to the Google Adapter Service, attempts to bind the service.
     *
     * @return false if the call failed to bind to GoogleAnomalyService.
     */
    public final boolean ensureBound() {
        synchronized (lock) {
            // Both checks are needed, because a connection can exist whose service was cleared by
            // a disconnect or an unbind.
            if (connection != null && connection.getService() != null) {
                return true;
            }
            // This runs under the same lock as triggerReaction, which also holds it; the nesting
            // works because the lock is reentrant.
            return bindService();
        }
    }

    /**
     * Query for a specific configuration reaction to be triggered.
     *
     * @param name Reaction name
     * @param metadata metadata for this reaction.
     * @return whether the reaction was successfully triggered.
     * @throws SecurityException if we can't communicate with the service
     * @throws RemoteException if the binder call fails
     */
    public final boolean triggerReaction(String name, String metadata)
            throws RemoteException {
        synchronized (lock) {
            stats.startTimer(PhaseDuration.PROXY_REACTION_TRIGGERING);
            try {

            if (!ensureBound()) {
                // A failed bind is counted as an infrastructure error before the exception is
                // thrown to the caller.
                stats.increment(ErrorCategory.INFRASTRUCTURE);
                throw new SecurityException("triggerReaction: failed to bind service");
            }

            LOGGER.atInfo()
                    .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy",
                            "triggerReaction", 181, "PasAdapterProxy.java")
                    .log("triggerReaction:%s", name);

            // The service is read again here because onServiceDisconnected can clear it at any
            // time under the connection's own lock.
            AnomalyService anomalyServiceBinder = connection.getService();
            if (anomalyServiceBinder == null) {
                throw new SecurityException("triggerReaction: failed to get service");
            }

            // Transaction 2 triggers the reaction and replies with a boolean.
            Parcel data = anomalyServiceBinder.obtainData();
            // The service reads the arguments in this order, name first and then metadata, so the
            // order of these writes must not change.
            data.writeString(name);
            data.writeString(metadata);
            Parcel reply = anomalyServiceBinder.transact(2, data);
            boolean triggered = ParcelUtils.readBoolean(reply);
            // The reply is read fully before it is recycled, because recycling it first would
            // invalidate it.
            reply.recycle();
            return triggered;
            } finally {
                stats.stopTimer(PhaseDuration.PROXY_REACTION_TRIGGERING);
            }
        }
    }
}
