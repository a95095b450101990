package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Locale;
import java.util.Set;

public final class DeviceInfoProviderImpl implements DeviceInfoProvider {
    public static final ApplicationInfo EMPTY_APP_INFO;
    public static final GoogleLogger LOGGER;
    public final BatteryManager batteryManager;
    private final LazyValue batteryLevelSupplier;
    public final ConcurrentHashMap cache;
    public final Context context;
    public final PackageManager packageManager;
    private final LazyValue packageNameSupplier;

    static {
        // Sentinel returned when a package lookup fails. Callers compare against this one
        // instance.
        EMPTY_APP_INFO = new ApplicationInfo();
        LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/provider/DeviceInfoProviderImpl");
    }

    public DeviceInfoProviderImpl(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        Object systemService = context.getSystemService("batterymanager");
        // Fails construction at once if the battery service is unavailable.
        systemService.getClass();
        this.batteryManager = (BatteryManager) systemService;
        this.cache = new ConcurrentHashMap();
        // Both suppliers are read only through getBatteryLevel and getCurrentPackageName below.
        this.batteryLevelSupplier = new LazyValueTaskRunner(new TaskRunner(this, 11));
        this.packageNameSupplier = new LazyValueTaskRunner(new TaskRunner(this, 12));
    }

    @Override // unnamed.DeviceInfoProvider
    public final String getLabel() {
        String currentPackageName = getCurrentPackageName();
        if (currentPackageName != null) {
            // Part after the "." separator, or the whole name when it has none.
            int dotIndex = ParseUtils.indexOf(currentPackageName, ".");
            if (dotIndex == -1) {
                return currentPackageName;
            }
            String substring = currentPackageName.substring(dotIndex + 1, currentPackageName.length());
            substring.getClass();
            return substring;
        }
        // Null when there is no current package name.
        return null;
    }

    @Override // unnamed.DeviceInfoProvider
    public final boolean isWorkProfile() {
        String label = getLabel();
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale. A null
        // label is looked up as an empty string instead of throwing.
        return ((Set) ProtoCodecs.CODEC.getValue()).contains(label != null ? label.toLowerCase(Locale.ROOT) : "");
    }

    public final double getBatteryLevel() {
        // The supplier's value must be a Number.
        return ((Number) this.batteryLevelSupplier.get()).doubleValue();
    }

    public final String getCurrentPackageName() {
        return (String) this.packageNameSupplier.get();
    }
}
