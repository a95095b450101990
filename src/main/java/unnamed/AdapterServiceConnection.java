/*
 * Keeps the binder link to a remote battery service for a deadline update job service and makes
 * one call on it. Android calls onServiceConnected and onServiceDisconnected, which set or clear
 * the shared proxy under lock. setDeadline reads the proxy through getRemote and sends a single
 * transaction. On connecting, the completer handed in by the binding task is completed with this
 * connection, so the future waiting on the bind resolves and its code can reach the proxy.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

public final class AdapterServiceConnection implements ServiceConnection {
    public final DeadlineUpdateJobService service;
    /**
     * Guards remote, which the binder callbacks write and other threads read through getRemote.
     */
    public final Object lock = new Object();
    /**
     * Null until the service connects, and null again after a disconnect.
     */
    public GoogleBatteryServiceProxy remote;
    /**
     * Completed once in onServiceConnected and then set to null.
     */
    private TaskCompleter callback;

    public AdapterServiceConnection(DeadlineUpdateJobService taskService, TaskCompleter completer) {
        service = taskService;
        remote = null;
        callback = completer;
    }

    /**
     * Returns a snapshot taken under lock, so callers must expect null whenever the service is not
     * connected.
     */
    public final GoogleBatteryServiceProxy getRemote() {
        GoogleBatteryServiceProxy batteryService;
        synchronized (lock) {
            batteryService = remote;
        }
        return batteryService;
    }

    /**
     * Does nothing when not connected. Otherwise it writes the value into a fresh request parcel,
     * sends transaction code 1, reads the boolean reply only to consume it and recycles the reply
     * parcel. Remote errors are logged and passed to CrashReporter rather than thrown.
     */
    public final void setDeadline(int i) {
        GoogleBatteryServiceProxy batteryService = getRemote();
        if (batteryService != null) {
            try {
                Parcel obtainParcel = batteryService.obtainData();
                obtainParcel.writeInt(i);
                Parcel transactForResult = batteryService.transact(1, obtainParcel);
                ParcelUtils.readBoolean(transactForResult);
                transactForResult.recycle();
            } catch (RemoteException e) {
                Log.e("", "exception while setting deadline", e);
                CrashReporter.reportCrash(e);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = DeadlineUpdateJobService.ENABLED_STATE_DEFAULT;
        synchronized (lock) {
            GoogleBatteryServiceProxy batteryService;
            if (iBinder == null) {
                batteryService = null;
            } else {
                // A binder that lives in this process hands back its own proxy object. A remote
                // binder gets wrapped in a new proxy instead.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.turboadapter.IGoogleBatteryService");
                if (queryLocalInterface instanceof GoogleBatteryServiceProxy) {
                    batteryService = (GoogleBatteryServiceProxy) queryLocalInterface;
                } else {
                    batteryService = new GoogleBatteryServiceProxy(iBinder);
                }
            }
            remote = batteryService;
        }
        // Runs even when the binder was null, so the completer still receives this connection with
        // remote left null.
        callback.complete(this);
        callback = null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = DeadlineUpdateJobService.ENABLED_STATE_DEFAULT;
        synchronized (lock) {
            remote = null;
        }
    }
}
