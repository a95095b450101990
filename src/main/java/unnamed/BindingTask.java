/*
 * Runs one of five binding or query operations, chosen by kind, against target cast to the type
 * that branch expects. Kinds 0 to 2 bind their service to the same fixed battery service component
 * through a GoogleBatteryServiceConnection that holds the listener. Kind 3 sends a
 * ChargingStageReceiver over an existing connection, and any other kind binds the context of a
 * PasAdapterProxy to its adapter component. Binding failures pass null to listener.complete. The
 * returned string only names the operation; results reach the listener.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.apps.turbo.deadline.library.BatteryFlagService;
import com.google.android.apps.turbo.deadline.library.BatteryRelaxationService;
import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

import java.util.concurrent.TimeUnit;

public final class BindingTask implements TaskResolver {
    /**
     * Chooses the switch branch in run. Values other than 0 to 3 fall to the adapter-proxy branch.
     */
    private final int kind;
    /**
     * Must be of the type the chosen branch casts to, or run throws ClassCastException.
     */
    public final Object target;

    public BindingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Callers must wait on the listener for the result. The returned label is fixed for each
     * branch, whether or not the operation worked.
     */
    @Override
    public final Object run(TaskCompleter listener) {
        switch (this.kind) {
            case 0: {
                Intent relaxationIntent = new Intent();
                Object relaxationService = this.target;
                // An explicit component makes the bind target exactly this one service.
                relaxationIntent.setComponent(new ComponentName("com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"));

                try {
                    GoogleBatteryServiceConnection connection = new GoogleBatteryServiceConnection(listener);
                    // On a true return nothing reaches the listener here; it is handed to the
                    // GoogleBatteryServiceConnection instead. A false return or a SecurityException
                    // passes null to listener.complete.
                    if (!((BatteryRelaxationService) relaxationService).bindService(relaxationIntent, connection, 1)) {
                        ((LoggingApi) BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "bindAdapter$lambda$0", 70, "BatteryRelaxationService.kt")).log("failed to bind to Google Battery HAL");
                        listener.complete(null);
                    }
                } catch (SecurityException exception) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) ((LoggingApi) BatteryRelaxationService.logger.atSevere()).atMostEvery(1, TimeUnit.MINUTES)).withCause(exception)).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "bindAdapter$lambda$0", 78, "BatteryRelaxationService.kt")).log("not allowed to bind to Google Battery HAL");
                    listener.complete(null);
                }

                return "bindAdapter";
            }
            case 1:
                Intent flagIntent = new Intent();
                Object flagService = this.target;
                // Same component and flow as kind 0, but with logging through BatteryFlagService.
                flagIntent.setComponent(new ComponentName("com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"));

                try {
                    GoogleBatteryServiceConnection connection = new GoogleBatteryServiceConnection(listener);
                    // The flag value 1 is Context.BIND_AUTO_CREATE, which all four bind calls in
                    // this method use.
                    if (!((BatteryFlagService) flagService).bindService(flagIntent, connection, 1)) {
                        ((LoggingApi) ((LoggingApi) BatteryFlagService.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService", "bindAdapter", 124, "BatteryFlagService.java")).log("failed to bind to Google Battery HAL");
                        listener.complete(null);
                    }
                } catch (SecurityException exception) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) BatteryFlagService.logger.atSevere()).withCause(exception)).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService", "bindAdapter", 128, "BatteryFlagService.java")).log("not allowed to bind to Google Battery HAL");
                    listener.complete(null);
                }

                return "bindAdapter";
            case 2:
                Intent dju_intent = new Intent();
                Object deadlineUpdateJobService = this.target;
                // Same flow again, with logging through DeadlineUpdateJobService.
                dju_intent.setComponent(new ComponentName("com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"));

                try {
                    GoogleBatteryServiceConnection psc_connection = new GoogleBatteryServiceConnection(listener);
                    if (!((DeadlineUpdateJobService) deadlineUpdateJobService).bindService(dju_intent, psc_connection, 1)) {
                        ((LoggingApi) ((LoggingApi) DeadlineUpdateJobService.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/DeadlineUpdateJobService", "bindAdapter", 168, "DeadlineUpdateJobService.java")).log("failed to bind to Google Battery HAL");
                        listener.complete(null);
                    }
                } catch (SecurityException exception) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) DeadlineUpdateJobService.LOGGER.atSevere()).withCause(exception)).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/DeadlineUpdateJobService", "bindAdapter", 172, "DeadlineUpdateJobService.java")).log("not allowed to bind to Google Battery HAL");
                    listener.complete(null);
                }

                return "bindAdapter";
            case 3:
                // The listener goes to the receiver, which is sent to the service instead of being
                // completed here.
                ChargingStageReceiver receiver = new ChargingStageReceiver(listener);
                BinderProxy svc = ((GoogleBatteryServiceConnection) this.target).getService();
                // If the connection has no service yet, nothing is sent, and nothing in this
                // branch completes the listener.
                if (svc != null) {
                    Parcel v = svc.obtainData();
                    ParcelUtils.writeParcelable(v, receiver);

                    try {
                        // The request uses transaction code 2 with the receiver written as a
                        // parcelable, and the returned reply parcel is recycled at once.
                        svc.transact(2, v).recycle();
                    } catch (RemoteException e) {
                        ((LoggingApi) ((LoggingApi) ((LoggingApi) GoogleBatteryServiceConnection.LOG.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getChargingStageAndDeadline", 295, "GoogleBatteryServiceConnection.java")).log("exception while getting stage and deadline");
                    }
                }

                return "getChargingStageAndDeadline";
            default: {
                Intent psa_day_intent = new Intent().setComponent(PasAdapterProxy.SERVICE_COMPONENT);
                Object psa_day_proxy = this.target;
                // The connection holds both the listener and the proxy's context.
                AnomalyServiceConnection psa_conn = new AnomalyServiceConnection(listener, ((PasAdapterProxy) psa_day_proxy).context);

                try {
                    // A true return exits at once. A false return continues below, and a
                    // SecurityException returns from its handler; both unbind the connection and
                    // pass null to listener.complete.
                    if (((PasAdapterProxy) psa_day_proxy).context.bindService(psa_day_intent, psa_conn, 1)) {
                        return "bindAdapter";
                    }
                } catch (SecurityException e) {
                    ((LoggingApi) ((LoggingApi) ((LoggingApi) PasAdapterProxy.LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy", "bindAdapter", 216, "PasAdapterProxy.java")).log("bindService: not allowed to bind to Google Anomaly Adapter");
                    // Unlike kinds 0 to 2, this branch unbinds the connection on failure before it
                    // passes null to the listener.
                    psa_conn.unbind();
                    listener.complete(null);
                    return "bindAdapter";
                }

                ((LoggingApi) ((LoggingApi) PasAdapterProxy.LOGGER.atSevere()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdapterProxy", "bindAdapter", 221, "PasAdapterProxy.java")).log("bindService: failed to bind to Google Anomaly Adapter");
                psa_conn.unbind();
                listener.complete(null);
                return "bindAdapter";
            }
        }
    }
}
