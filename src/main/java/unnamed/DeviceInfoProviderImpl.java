/*
 * Supplies device and app facts: the current package name and a label derived from it, a
 * work-profile check against a set from ProtoCodecs, battery capacity, locale, brand and a logging
 * flag. The package name and the battery capacity are each computed lazily on first read and then
 * reused for the life of the instance. AppInfoMapper reads this class's PackageManager, Context,
 * logger and empty-info sentinel to resolve app labels and categories.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Locale;
import java.util.Set;
import kotlin.text.StringsKt;

public final class DeviceInfoProviderImpl implements ProfileInfo {
    /**
     * Sentinel for a package that could not be found; callers compare against this one shared
     * instance.
     */
    public static final ApplicationInfo EMPTY_APP_INFO;
    public static final GoogleLogger LOGGER;
    public final BatteryManager batteryManager;
    private final kotlin.Lazy batteryLevelSupplier;
    public final ConcurrentHashMap cache;
    public final Context context;
    public final PackageManager packageManager;
    private final kotlin.Lazy packageNameSupplier;

    static {
        EMPTY_APP_INFO = new ApplicationInfo();
        LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/provider/DeviceInfoProviderImpl");
    }

    public DeviceInfoProviderImpl(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        // getClass() on the result throws if the battery service is unavailable, so construction
        // fails at once rather than on a later read.
        Object systemService = context.getSystemService("batterymanager");
        systemService.getClass();
        this.batteryManager = (BatteryManager) systemService;
        this.cache = new ConcurrentHashMap();
        // The capacity estimate is taken once, on first read, and is never refreshed for this
        // instance.
        this.batteryLevelSupplier = kotlin.LazyKt.lazy(this::estimateCapacityMah);
        this.packageNameSupplier = kotlin.LazyKt.lazy(context::getPackageName);
    }

    @Override // unnamed.DeviceInfoProvider
    public final String getLabel() {
        String currentPackageName = getCurrentPackageName();
        if (currentPackageName != null) {
            // Part after the "." separator, or the whole name when it has none.
            int dotIndex = StringsKt.indexOf(currentPackageName, ".", 0, false);
            // For example, "com.example.app" gives "example.app": only the first dot splits, and a
            // name with no dot is returned whole.
            if (dotIndex == -1) {
                return currentPackageName;
            }
            String substring = currentPackageName.substring(dotIndex + 1, currentPackageName.length());
            substring.getClass();
            return substring;
        }
        return null;
    }

    @Override // unnamed.DeviceInfoProvider
    public final boolean isWorkProfile() {
        String label = getLabel();
        // A null label tests the empty string against the set. Lowercasing with Locale.ROOT keeps
        // the match independent of the device locale.
        return ((Set) ProtoCodecs.CODEC.getValue()).contains(label != null ? label.toLowerCase(Locale.ROOT) : "");
    }

    /**
     * Returns the lazily computed capacity estimate in mAh, not a charge percentage.
     */
    public final double getBatteryLevel() {
        return ((Number) this.batteryLevelSupplier.getValue()).doubleValue();
    }

    @Override
    public final String getCurrentPackageName() {
        return (String) this.packageNameSupplier.getValue();
    }

    /**
     * The battery's full capacity in mAh: the charge counter (uAh) over the level, or the flag's
     * estimate when the battery reports neither.
     */
    private Double estimateCapacityMah() {
        int chargeMicroAmpHours = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        int levelPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        if (chargeMicroAmpHours > 0 && levelPercent > 0) {
            // Both readings must be positive, which also keeps the division away from zero. For
            // example, 3,000,000 uAh at 75% gives 3000 * 100 / 75 = 4000 mAh.
            return chargeMicroAmpHours / 1000.0 * 100.0 / levelPercent;
        }
        // Non-positive readings fall back to the configured default estimate.
        return BatteryAdvancedInfoAccessor.INSTANCE.getConfig().getPromptConstructionDefaultEstimatedMah();
    }

    /** The battery capacity the prompt's percentages are taken of. */
    public final double batteryCapacity() {
        return getBatteryLevel();
    }

    /** App labels and categories, looked up once per package and uid. */
    public final ConcurrentHashMap getAppInfoCache() {
        return cache;
    }

    public final String locale() {
        // Returns a BCP 47 tag for the default locale, such as "en-US".
        return Locale.getDefault().toLanguageTag();
    }

    public final String deviceBrand() {
        return android.os.Build.BRAND;
    }

    /** Whether the insight log carries the time zone and country. */
    public final boolean isDetailedLoggingEnabled() {
        return BatteryAdvancedInfoAccessor.isGenAiServiceLoggerEnabled();
    }
}
