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

/**
 * Holds the bound battery service interface under lock. An optional one-shot listener is told on
 * the first connection.
 */
public final class GoogleBatteryServiceConnection implements ServiceConnection
{
    private BatteryServiceStub service;
    private ResultCallback2 listener;
    private final Object lock = new Object();
    private static final Duration CALL_TIMEOUT;
    public static final GoogleLogger LOG;

    /**
     * Returns a snapshot that may become null right after, so callers must null-check it each
     * time.
     */
    public final BatteryServiceStub getService() {
        synchronized (this.lock) {
            return this.service;
        }
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        ((LoggingApi)GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "onServiceConnected", 222, "GoogleBatteryServiceConnection.java")).log("onServiceConnected");
        synchronized (this.lock) {
            BatteryServiceStub service;
            // A null binder leaves the connection with no service.
            if (binder == null) {
                service = null;
            }
            else {
                // Same-process binders return their local object. Otherwise the raw binder is
                // wrapped in a proxy stub.
                final IInterface localInterface = binder.queryLocalInterface("com.google.android.turboadapter.IGoogleBatteryService");
                service = localInterface instanceof BatteryServiceStub ? (BatteryServiceStub) localInterface : new BatteryServiceStub(binder);
            }
            this.service = service;
            // The listener fires once, under the lock, and is then cleared so later reconnects do
            // not notify again.
            if (this.listener != null) {
                this.listener.onResult(this);
                this.listener = null;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        ((LoggingApi)GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "onServiceDisconnected", 236, "GoogleBatteryServiceConnection.java")).log("onServiceDisconnected");
        synchronized (this.lock) {
            // After disconnect, calls see null and return their defaults until reconnected.
            this.service = null;
        }
    }

    /**
     * The listener may be null, in which case no connection callback is made.
     */
    public GoogleBatteryServiceConnection(ResultCallback2 listener) {
        this.service = null;
        this.listener = listener;
    }

    public final void unbind(final JobService context) {
        ((LoggingApi)GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "unbind", 252, "GoogleBatteryServiceConnection.java")).log("unbind");
        synchronized (this.lock) {
            // The service is cleared before unbinding so concurrent calls stop using it.
            this.service = null;
        }
        // unbindService throws IllegalArgumentException when not bound. It is logged and ignored,
        // so repeated unbinds are harmless.
        try {
            context.unbindService(this);
        }
        catch (IllegalArgumentException ex) {
            ((LoggingApi)GoogleBatteryServiceConnection.LOG.atInfo().withCause(ex).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "unbind", 260, "GoogleBatteryServiceConnection.java")).log("already unbound or never bound");
        }
    }

    public final void setProperty(final int n, final int n2, final int n3) {
        final BatteryServiceStub service = this.getService();
        // Does nothing when not connected. Remote failures are logged, not thrown.
        if (service == null) {
            return;
        }
        try {
            service.setProperty(n, n2, n3);
        }
        catch (RemoteException ex) {
            ((LoggingApi)GoogleBatteryServiceConnection.LOG.atSevere().withCause((Throwable)ex).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "setProperty", 347, "GoogleBatteryServiceConnection.java")).log("exception while setting property value");
        }
    }

    public final String getVersion() {
        final BatteryServiceStub service = this.getService();
        if (service == null) {
            // Null means either not connected or the remote call failed.
            return null;
        }
        try {
            // Transaction code 4 returns a single string.
            final Parcel parcel = service.transact(4, service.obtainData());
            final String version = parcel.readString();
            parcel.recycle();
            return version;
        }
        catch (RemoteException ex) {
            ((LoggingApi)GoogleBatteryServiceConnection.LOG.atSevere().withCause((Throwable)ex).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getVersion", 316, "GoogleBatteryServiceConnection.java")).log("exception while getting version");
            return null;
        }
    }

    public final long getOverloadedDeadline() {
        try {
            // Waits at most four seconds. The result is cast to int, so larger values lose their
            // high bits.
            return (int)AnomalyEventWriter.getFuture(new ServiceCallTask(this, 3)).get(GoogleBatteryServiceConnection.CALL_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException | ExecutionException | TimeoutException ex) {
            // Restores the interrupt flag so callers can still see the interruption.
            if (ex instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            ((LoggingApi)GoogleBatteryServiceConnection.LOG.atSevere().withCause((Throwable)ex).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getOverloadedDeadline", 377, "GoogleBatteryServiceConnection.java")).log("exception while processing work items");
            // Zero stands for every failure, including timeout.
            return 0L;
        }
    }
    
    static {
        LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection");
        CALL_TIMEOUT = Duration.ofSeconds(4L);
    }
}
