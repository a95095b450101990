/*
 * Handles a one-shot binding to a battery event service. On connection, the binder becomes a
 * service proxy that is stored for the listener, the listener is notified, and the binding is
 * released at once. A remote failure while notifying turns the feature off in preferences.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import kotlin.jvm.functions.Function0;

    public final class BatteryServiceConnection implements ServiceConnection {
        public Function0 listener;
        final BatteryEventClient owner;
        
        public BatteryEventServiceProxy batteryEventService;

        public BatteryServiceConnection(BatteryEventClient owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder leaves the stored service null. A binder in the same process may
            // already return the proxy type through queryLocalInterface; otherwise it is wrapped
            // in a new proxy.
            BatteryEventServiceProxy aidl;
            if (service == null) {
                aidl = null;
            } else {
                IInterface iinterface = service.queryLocalInterface("com.google.android.systemui.power.batteryevent.aidl.IBatteryEventService");
                if (!(iinterface instanceof BatteryEventServiceProxy)) {
                    aidl = new BatteryEventServiceProxy(service);
                } else {
                    aidl = (BatteryEventServiceProxy)iinterface;
                }
            }
            batteryEventService = aidl;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The listener runs while the service is still bound, so any calls it makes must
                // happen inside invoke, because the finally block unbinds right after.
                Function0 callable = listener;
                if (callable != null) {
                    callable.invoke();
                }
            } catch (RemoteException e) {
                LoggingApi builder = (LoggingApi) BatteryEventClient.LOG.atWarning();
                LoggingApi record = (LoggingApi) builder.withCause(e).withInjectedLogSite("com/google/android/apps/turbo/batteryevent/BatteryEventClient$BatteryServiceConnection", "onServiceConnected", 39, "BatteryEventClient.kt");
                record.log("onServiceConnected() error");
                // Records the battery event feature as disabled in preferences for the owner's
                // context.
                BatteryEventPrefs.setEnabled(owner.context, false);
            } finally {
                owner.context.unbindService(this);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clears the proxy so a lost connection is not reused.
            batteryEventService = null;
        }
    }
