/*
 * Supplies single-value device-state features in one of two modes chosen at construction. In mode
 * 0, the time features are seven saver-policy flags from BatterySaverUtils2, and there are no
 * event features. In any other mode, the time features are the start level plus six 0/1 states,
 * read from a BatterySaverRepository, preferences and global settings. In that mode, the only
 * event feature is the discharge percent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.time.ZonedDateTime;
import android.util.ArrayMap;
import kotlin.Pair;

public final class SystemStateFeaturesProvider implements FeaturesProvider {
    /**
     * In mode 0, source is cast to BatterySaverUtils2; otherwise it is cast to
     * BatterySaverRepository, and a mismatched type throws ClassCastException.
     */
    private final int mode;
    private final Context context;
    private final Object source;

    public SystemStateFeaturesProvider(Context context, Object obj, int i) {
        this.mode = i;
        this.context = context;
        this.source = obj;
    }

    @Override // unnamed.FeaturesProvider
    public final ArrayMap getEventFeatures(long j, long j2, int i, int i2) {
        if (this.mode != 0) {
            Pair[] pairs = new Pair[1];
            String airplaneModeState = ServingFeatureNames.AIRPLANE_MODE_STATE;
            // The count argument becomes a 1x1 float tensor; 37 gives {{37.0}}.
            pairs[0] = new Pair(ServingFeatureNames.DISCHARGE_PERCENT, new float[][]{{i2}});
            return MapBuilder.fromPairs(pairs);
        }
        return new ArrayMap();
    }

    // Mode 0 reports the saver policy settings, any other mode the current device state.
    @Override // unnamed.FeaturesProvider
    public final ArrayMap getTimeFeatures(int i, ZonedDateTime zonedDateTime) {
        Context context = this.context;
        if (this.mode != 0) {
            SharedPreferences preferences = ResourceUtils.getPowerBrainPrefs(context);
            Pair[] pairs = new Pair[7];
            String airplaneModeState = ServingFeatureNames.AIRPLANE_MODE_STATE;
            // The scale argument is stored as START_LEVEL; 80 gives {{80}}.
            pairs[0] = new Pair(ServingFeatureNames.START_LEVEL, new int[][]{{i}});
            BatterySaverRepository repository = (BatterySaverRepository) this.source;
            pairs[1] = new Pair(ServingFeatureNames.BATTERY_SAVER_ON, new int[][]{{CarAppSupport.toInt(repository.isPowerSaveEnabled())}});
            pairs[2] = new Pair(ServingFeatureNames.IS_EXTREME_BATTERY_SAVER_ON, new int[][]{{CarAppSupport.toInt(repository.isExtremeSaveEnabled())}});
            // A missing preference reads as false, which gives 0.
            pairs[3] = new Pair(ServingFeatureNames.POWERBRAIN_ACTIVE, new int[][]{{CarAppSupport.toInt(preferences.getBoolean("pref_last_active", false))}});
            pairs[4] = new Pair(ServingFeatureNames.SCREEN_STATE, new int[][]{{CarAppSupport.toInt(Utils.isAnyDisplayOn(context))}});
            // Any nonzero zen_mode, or a nonzero airplane_mode_on below, counts as 1; an absent
            // setting defaults to 0.
            pairs[5] = new Pair(ServingFeatureNames.DND_STATE, new int[][]{{CarAppSupport.toInt(Settings.Global.getInt(context.getContentResolver(), "zen_mode", 0) != 0)}});
            pairs[6] = new Pair(ServingFeatureNames.AIRPLANE_MODE_STATE, new int[][]{{CarAppSupport.toInt(Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0)}});
            return MapBuilder.fromPairs(pairs);
        }
        // The policy proto is built fresh on every call.
        BatterySaverPolicyProto policy = ((BatterySaverUtils2) this.source).buildPolicyProto(context);
        Pair[] pairs = new Pair[7];
        String airplaneModeState = ServingFeatureNames.AIRPLANE_MODE_STATE;
        // Each policy boolean becomes a 1x1 int tensor holding 0 or 1 through toInt.
        pairs[0] = new Pair(ServingFeatureNames.FORCE_ALL_APPS_STANDBY, new int[][]{{CarAppSupport.toInt(policy.forceAllAppsStandby)}});
        pairs[1] = new Pair(ServingFeatureNames.DEFER_FULL_KEY_VALUE_BACKUP, new int[][]{{CarAppSupport.toInt(policy.deferKeyValueBackup)}});
        pairs[2] = new Pair(ServingFeatureNames.DISABLE_LAUNCH_BOOST, new int[][]{{CarAppSupport.toInt(policy.disableLaunchBoost)}});
        pairs[3] = new Pair(ServingFeatureNames.ENABLE_ADJUST_BRIGHTNESS, new int[][]{{CarAppSupport.toInt(policy.enableAdjustBrightness)}});
        pairs[4] = new Pair(ServingFeatureNames.DEFER_FULL_BACKUP, new int[][]{{CarAppSupport.toInt(policy.deferFullBackup)}});
        pairs[5] = new Pair(ServingFeatureNames.ENABLE_QUICK_DOZE, new int[][]{{CarAppSupport.toInt(policy.enableQuickDoze)}});
        pairs[6] = new Pair(ServingFeatureNames.DISABLE_AOD, new int[][]{{CarAppSupport.toInt(policy.disableAod)}});
        return MapBuilder.fromPairs(pairs);
    }
}
