/*
 * Holds a connection to a battery service and exposes a few calls on it. onServiceConnected wraps
 * the binder in a GoogleBatteryServiceProxy, stores it under lock and completes the constructor's
 * TaskCompleter once. getVersion and setProperty read that proxy through getService and give up
 * when it is null; unbind and onServiceDisconnected clear it. getOverloadedDeadline instead
 * submits a BindingTask through AppInitializer and waits for its integer result. Remote errors,
 * failures and timeouts are logged and turned into null, 0 or a no-op.
 */
package unnamed;

import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.time.Duration;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GoogleBatteryServiceConnection implements ServiceConnection {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection");
    /**
     * Upper bound on waiting for getOverloadedDeadline's task: 4 seconds, passed to get as 4000
     * ms.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(4);
    /**
     * Guards service and listener across the connection callbacks and the calling threads.
     */
    private final Object lock = new Object();
    private GoogleBatteryServiceProxy service = null;
    /**
     * May be null from the constructor, in which case a connection completes nothing.
     */
    private TaskCompleter listener;

    public GoogleBatteryServiceConnection(TaskCompleter listener) {
        this.listener = listener;
    }

    public final long getOverloadedDeadline() {
        Integer num;
        try {
            // Blocks the caller for up to TIMEOUT; the task's Integer result is widened to long on
            // return.
            num = (Integer) AppInitializer.submitTask(new BindingTask(this, 3)).get(TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException exception) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code higher up the stack.
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LOG.atSevere())
                    .withCause(exception))
                    .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getOverloadedDeadline", 367, "GoogleBatteryServiceConnection.java"))
                    .log("exception while processing work items");
            // 0 is the failure value for execution errors, interruption and timeout alike.
            return 0L;
        }
        return ((Integer) num).intValue();
    }

    public final String getVersion() {
        GoogleBatteryServiceProxy chargingSpeedReporter = getService();
        if (chargingSpeedReporter == null) {
            return null;
        }
        try {
            // Sends transaction code 4 with the data parcel from obtainData; the first string in
            // the reply is the version.
            Parcel parcel = chargingSpeedReporter.transact(4, chargingSpeedReporter.obtainData());
            String str = parcel.readString();
            // Recycled after reading so that the Parcel goes back to the pool.
            parcel.recycle();
            return str;
        } catch (RemoteException remoteException) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LOG.atSevere())
                    .withCause(remoteException))
                    .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getVersion", 309, "GoogleBatteryServiceConnection.java"))
                    .log("exception while getting version");
            return null;
        }
    }

    public final void setProperty(int feature, int property, int value) {
        GoogleBatteryServiceProxy chargingSpeedReporter = getService();
        // Without a live connection the write is dropped silently, and the caller gets no signal
        // either way.
        if (chargingSpeedReporter == null) {
            return;
        }
        try {
            chargingSpeedReporter.setProperty(feature, property, value);
        } catch (RemoteException remoteException) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LOG.atSevere())
                    .withCause(remoteException))
                    .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "setProperty", 340, "GoogleBatteryServiceConnection.java"))
                    .log("exception while setting property value");
        }
    }

    public final void unbind(JobService jobService) {
        ((LoggingApi) ((LoggingApi) LOG.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "unbind", 250, "GoogleBatteryServiceConnection.java"))
                .log("unbind");
        // Cleared before unbinding so that getService returns null from here on.
        synchronized (this.lock) {
            this.service = null;
        }
        try {
            // unbindService throws IllegalArgumentException when this connection is not
            // registered; that case is logged at info level and otherwise ignored.
            jobService.unbindService(this);
        }
        catch (IllegalArgumentException ex) {
            ((LoggingApi)GoogleBatteryServiceConnection.LOG.atInfo().withCause(ex).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "unbind", 260, "GoogleBatteryServiceConnection.java")).log("already unbound or never bound");
        }
    }

    /**
     * Returns a snapshot, and the connection may drop right after, so callers still have to handle
     * RemoteException.
     */
    public final GoogleBatteryServiceProxy getService() {
        GoogleBatteryServiceProxy chargingSpeedReporter;
        synchronized (this.lock) {
            chargingSpeedReporter = this.service;
        }
        return chargingSpeedReporter;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ((LoggingApi) ((LoggingApi) LOG.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "onServiceConnected", 220, "GoogleBatteryServiceConnection.java"))
                .log("onServiceConnected");
        synchronized (this.lock) {
            GoogleBatteryServiceProxy chargingSpeedReporter = null;
            // A null binder leaves service null, so getService reports no connection.
            if (iBinder != null) {
                // An in-process service returns its own object for this descriptor and is used
                // directly; a remote binder gets a new proxy wrapper.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.turboadapter.IGoogleBatteryService");
                if (localInterface instanceof GoogleBatteryServiceProxy) {
                    chargingSpeedReporter = (GoogleBatteryServiceProxy) localInterface;
                } else {
                    chargingSpeedReporter = new GoogleBatteryServiceProxy(iBinder);
                }
            }
            this.service = chargingSpeedReporter;
            // The listener is completed only for the first connection
            TaskCompleter chargingStageListener = this.listener;
            // complete runs while lock is held, so other threads calling getService wait until it
            // returns.
            if (chargingStageListener != null) {
                chargingStageListener.complete(this);
                this.listener = null;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ((LoggingApi) ((LoggingApi) LOG.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "onServiceDisconnected", 234, "GoogleBatteryServiceConnection.java"))
                .log("onServiceDisconnected");
        synchronized (this.lock) {
            this.service = null;
        }
    }
}
