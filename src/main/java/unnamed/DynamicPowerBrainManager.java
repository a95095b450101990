/*
 * Forwards maintenance-window requests to the power brain controller, when one is present, and
 * tracks per-source maintenance state in SharedPreferences. apply drops requests when the
 * controller is absent or the source is 2. Otherwise it fills in a battery intent and window if
 * they are missing. When the lever flag is on, it records or removes the request source's key and
 * computes whether any source is still in maintenance. resetState wipes that preference file, and
 * the result is then dispatched with the window timestamp.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Optional;

import java.util.Map;

public final class DynamicPowerBrainManager {
    private final Context context;
    private final Wrapper powerBrain;
    /**
     * Used here only as a Java monitor in apply. Its coroutine lock and unlock methods are not
     * used by this class.
     */
    private final CoroutineMutex mutex;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerBrainManagerImpl");

    public DynamicPowerBrainManager(Context context, Wrapper powerBrain) {
        this.context = context;
        this.powerBrain = powerBrain;
        this.mutex = new CoroutineMutex();
    }

    public final ListenableFuture apply(DeviceHealthLeversProto request, Intent intent) {
        Optional powerBrain = this.powerBrain.getOptional();
        if (powerBrain.isEmpty()) {
            LOGGER.atSevere().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerBrainManagerImpl", "updateDynamicPowerBrain", 37, "DynamicPowerBrainManagerImpl.kt").log("powerBrainController unavailable");
            return FutureUtils.IMMEDIATE_VOID;
        }
        int source = DeviceHealthSource.sourceFromProto(request.level);
        if (source == 2) {
            LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerBrainManagerImpl", "updateDynamicPowerBrain", 42, "DynamicPowerBrainManagerImpl.kt").log("invalid dynamic powerbrain request: %s", request);
            return FutureUtils.IMMEDIATE_VOID;
        }
        if (intent == null) {
            // A null intent is replaced by the current battery-changed intent, so dispatch always
            // receives one.
            intent = BatteryUtils.getBatteryChangedIntent(this.context);
        }
        MaintenanceWindowProto maintenanceWindowProto  = request.window;
        if (maintenanceWindowProto  == null) {
            maintenanceWindowProto = MaintenanceWindowProto.DEFAULT_INSTANCE;
        }
        maintenanceWindowProto .getClass();
        // This stays false whenever the lever flag is off, and in that case the preferences are
        // neither read nor written.
        boolean isInMaintenance = false;
        if (DeviceHealthLevers.isDynamicPowerbrainLeverEnabled()) {
            int source2 = DeviceHealthSource.sourceFromProto(request.level);
            if (source2==0) {
                source2=1;
            }
            CoroutineMutex object = this.mutex;
            // The read-modify-read of the preference file is done under this monitor, so
            // concurrent apply calls do not interleave the edit with the getAll check.
            synchronized(object) {
                SharedPreferences getPrefs = DeviceHealthLeversPreferences.getDynamicPowerBrainPreferences(this.context);
                if (maintenanceWindowProto.active){
                    getPrefs.edit().putBoolean(DeviceHealthSource.sourceName(source2), true).apply();
                } else if (getPrefs.contains(DeviceHealthSource.sourceName(source2))) {
                    getPrefs.edit().remove(DeviceHealthSource.sourceName(source2)).apply();
                }
                Map mapAll = getPrefs.getAll();
                mapAll.getClass();
                if (!mapAll.isEmpty()) {
                    isInMaintenance = true;
                } else {
                    isInMaintenance = false;
                }
            }
        }

        final PowerBrainAction powerBrainStatus = (PowerBrainAction)powerBrain.get();
        return powerBrainStatus.dispatch(intent, maintenanceWindowProto.timestampMs, isInMaintenance);
    }

    /**
     * Clears every source's key, so the next apply starts with no source in maintenance.
     */
    public final void resetState() {
        DeviceHealthLeversPreferences.getDynamicPowerBrainPreferences(this.context).edit().clear().apply();
    }
}
