package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

/**
 * The power brain controller (cbl#0) that DynamicPowerBrainManager dispatches to. On each battery
 * intent it decides whether power brain is active and why (a ChargingPolicy), turns the adaptive
 * battery saver on or off to match, keeps the decision in the power brain preferences that
 * PowerBrainDumpProvider prints, and stores a sample in powerbrain.db for PowerBrainBucketQuery.
 */
public final class PowerBrainController implements PowerBrainAction {
    private final Context context;
    private final BatterySaverRepository repository;
    private final PowerBrainDao dao;

    public PowerBrainController(Context context, BatterySaverRepository repository, PowerBrainDao dao) {
        this.context = context;
        this.repository = repository;
        this.dao = dao;
    }

    @Override
    public ListenableFuture dispatch(Intent batteryIntent, long windowTimestampMs, boolean inMaintenance) {
        boolean charging = BatterySaverUtils.isPluggedIn(batteryIntent);
        int batteryPercent = BatterySaverUtils.computeBatteryPercentage(batteryIntent);
        ChargingPolicy reason = activationReason(charging, batteryPercent, inMaintenance);
        boolean active = reason.name().startsWith("ENABLE");
        if (active) {
            new BatterySaverUtils2().updateBatterySaverPolicyConfig(context, false);
        }
        BatterySaverUtils2.setAdaptiveBatterySaverEnabled(context, active, reason);
        // The charge counter is in microampere-hours; battery_saver_state = 1 is what
        // PowerBrainBucketQuery counts as saver time.
        long remainingCapacityMah = context.getSystemService(BatteryManager.class).getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) / 1000;
        dao.insertEntity(new PowerBrainEntity(null, windowTimestampMs, reason.value, active ? 1 : 0, charging ? 1 : 0, batteryPercent,
                repository.isPowerSaveEnabled() ? 1 : 0, repository.isExtremeSaveEnabled() ? 1 : 0, remainingCapacityMah));
        PowerBrainPreferences.getSharedPreferences(context).edit()
                .putBoolean("pref_last_active", active).putString("pref_last_activation_reason", reason.name()).apply();
        return FutureUtils.IMMEDIATE_VOID;
    }

    /**
     * A maintenance window of the device health levers forces power brain on; otherwise charging
     * or adaptive battery switched off disable it, and the activation mode decides (2 never, 3
     * always, any other follows the recommender that the recommender type names).
     */
    private ChargingPolicy activationReason(boolean charging, int batteryPercent, boolean inMaintenance) {
        PowerbrainConfig config = PersonalizeModelConfig.INSTANCE.getConfig();
        if (inMaintenance) {
            return ChargingPolicy.ENABLE_FORCE_MODE;
        } else if (charging) {
            return ChargingPolicy.DISABLE_CHARGING;
        } else if (Settings.Global.getInt(context.getContentResolver(), "adaptive_battery_management_enabled", 1) == 0) {
            return ChargingPolicy.DISABLE_ADAPTIVE_BATTERY;
        } else if (!config.isPowerbrainEnabled() || config.getActivationMode() == 2) {
            return ChargingPolicy.DISABLE_SUPPRESSED;
        } else if (config.getActivationMode() == 3) {
            return ChargingPolicy.ENABLE_ALWAYS_ACTIVE;
        }
        long type = config.getRecommenderType();
        Recommender recommender = type == 1 ? new MitncRecommender() : type == 2 ? new HybridRecommender() : new MittdRecommender();
        return recommender.isPowerBrainRecommend(context, batteryPercent) ? ChargingPolicy.ENABLE_RECOMMENDED : ChargingPolicy.DISABLE_RECOMMENDED;
    }
}
