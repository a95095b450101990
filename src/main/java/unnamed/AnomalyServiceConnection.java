package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Serves as a handle for the service connection. Allows to track the binding status, and to unbind
 * later. It is also used for receiving updates after a possible bound.
 */
public final class AnomalyServiceConnection implements ServiceConnection {
    /** Guards {@link #service} and {@link #listener}. */
    private final Object lock = new Object();

    /**
     * Listener notified on the first connection; cleared afterwards.
     */
    private TaskCompleter listener;

    /** The service context. */
    private final Context context;

    /** The IAnomalyService handle behind an IBinder. */
    private AnomalyService service = null;

    public AnomalyServiceConnection(TaskCompleter listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /** Unbinds the service associated with the current connection. */
    public final void unbind() {
        PasAdapterProxy.LOGGER.atFine()
                .withInjectedLogSite(
                        "com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy$GoogleAnomalyServiceConnection",
                        "unbind", 276, "PasAdapterProxy.java")
                .log("unbind");
        if (context == null) {
            return;
        }

        // The service is cleared before unbinding, so getService returns null at once and
        // ensureBound will bind again.
        synchronized (lock) {
            service = null;
        }
        context.unbindService(this);
    }

    final AnomalyService getService() {
        synchronized (lock) {
            return service;
        }
    }

    @Override // handler: service connected
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        PasAdapterProxy.LOGGER.atFine()
                .withInjectedLogSite(
                        "com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy$GoogleAnomalyServiceConnection",
                        "onServiceConnected", 247, "PasAdapterProxy.java")
                .log("onServiceConnected");

        synchronized (lock) {
            if (serviceBinder == null) {
                service = null;
            } else {
                // A binder in the same process returns its local object, which is used directly. A
                // remote binder is wrapped in a new AnomalyService proxy.
                IInterface iface =
                        serviceBinder.queryLocalInterface("com.google.android.turboadapter.IGoogleAnomalyService");
                service =
                        iface instanceof AnomalyService ? (AnomalyService) iface : new AnomalyService(serviceBinder);
            }

            // The listener runs while the lock is held. Because the lock is reentrant, it can call
            // getService on this thread. Clearing the listener keeps later reconnects from
            // notifying it again.
            if (listener != null) {
                // Notify the listener once.
                listener.complete(this);
                listener = null;
            }
        }
    }

    @Override // handler: service disconnected
    public final void onServiceDisconnected(ComponentName name) {
        PasAdapterProxy.LOGGER.atFine()
                .withInjectedLogSite(
                        "com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy$GoogleAnomalyServiceConnection",
                        "onServiceDisconnected", 260, "PasAdapterProxy.java")
                .log("onServiceDisconnected");
        // The binding itself is kept, so Android may call onServiceConnected again when the
        // service comes back.
        synchronized (lock) {
            service = null;
        }
    }
}
