/*
 * Decides whether min mode is enabled by reading a boolean resource from the com.android.systemui
 * package. The answer is cached in the instance after the first read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Gets flag for min mode from system device config.
 */
public final class MinModeDeviceConfig {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/minmode/MinModeDeviceConfigImpl");
    /**
     * Null until the first lookup. After that it holds the result for this instance, including a
     * false that came from a failure.
     */
    private Boolean cachedEnabled;

    public MinModeDeviceConfig() {
    }

    /**
     * Any failure yields false, and that false is cached too, so later calls do not retry.
     */
    public final boolean isMinModeFeatureEnabled(final Context context) {
        Boolean cachedEnabled = this.cachedEnabled;
        if (cachedEnabled == null) {
            Object isMinModeFeatureEnabledByDeviceConfig;
            try {
                // createPackageContext throws if the package is missing. The catch turns that, and
                // any other Throwable, into a failure value instead of letting it propagate.
                final Context packageContext = context.createPackageContext("com.android.systemui", 0);
                final Resources resources = packageContext.getResources();
                final int id = resources.getIdentifier("config_minmode_enabled", "bool", "com.android.systemui");
                boolean enabled;
                // getIdentifier returns 0 when no such resource exists; this is logged as a
                // warning and treated as disabled.
                if (id == 0) {
                    ((LoggingApi)MinModeDeviceConfig.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeDeviceConfigImpl", "isMinModeFeatureEnabledByDeviceConfig", 28, "MinModeDeviceConfigImpl.kt")).log("Failed to read min mode feature flag from device config");
                    enabled = false;
                }
                else {
                    enabled = resources.getBoolean(id);
                    ((LoggingApi)MinModeDeviceConfig.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeDeviceConfigImpl", "isMinModeFeatureEnabledByDeviceConfig", 34, "MinModeDeviceConfigImpl.kt")).log("isMinModeFeatureEnabledByDeviceConfig: %s", enabled);
                }
                isMinModeFeatureEnabledByDeviceConfig = enabled;
            }
            catch (Throwable e) {
                // The failure object takes the Boolean's place, so the single check below can log
                // the cause and substitute false.
                isMinModeFeatureEnabledByDeviceConfig = CollectionUtils.createFailure(e);
            }
            final Throwable exceptionOrNull = LocalComputationTask.exceptionOrNull(isMinModeFeatureEnabledByDeviceConfig);
            if (exceptionOrNull != null) {
                ((LoggingApi)((LoggingApi)MinModeDeviceConfig.logger.atSevere()).withCause(exceptionOrNull).withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeDeviceConfigImpl", "isMinModeFeatureEnabledByDeviceConfig", 45, "MinModeDeviceConfigImpl.kt")).log("Failed to read min mode feature flag from device config");
            }
            // Uses false when a failure was captured, otherwise the Boolean read from the
            // resource.
            cachedEnabled = (Boolean)(LocalComputationTask.exceptionOrNull(isMinModeFeatureEnabledByDeviceConfig) != null ? Boolean.valueOf(false) : isMinModeFeatureEnabledByDeviceConfig);
            this.cachedEnabled = cachedEnabled;
            cachedEnabled.getClass();
            return cachedEnabled;
        }
        return cachedEnabled;
    }

    /** The min mode job's name for isMinModeFeatureEnabled. */
    public final boolean isEnabled(Context context) {
        // Delegates, so both methods share the same cache.
        return isMinModeFeatureEnabled(context);
    }

    public MinModeDeviceConfig(int i) {
    }
}
