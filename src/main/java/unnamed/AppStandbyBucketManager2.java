/*
 * Sits between bucket snapshots and the platform UsageStatsManager. The constructor fixes, once,
 * which capabilities exist and which packages are never bucketed. Those are a fixed list, this
 * app, the handlers of the home, camera-capture, downloads and captive-portal intents, the current
 * WebView package, and packages the platform already puts in bucket 5 or 50. Snapshot builders
 * consult isExcluded, and pushBuckets later hands a finished SessionRecord's buckets to
 * setAppStandbyBuckets and reports the outcome as a boolean.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;
import androidx.collection.ArraySet;

public final class AppStandbyBucketManager2 {
    /**
     * False when the permission is missing or the kill switch is on. pushBuckets then refuses to
     * push, and the constructor skips reading the current buckets.
     */
    private final boolean canChangeIdleState;
    /**
     * Needs API level UPSIDE_DOWN_CAKE or later plus the launch-time-estimate permission.
     */
    public final boolean canEstimateLaunchTime;
    /**
     * Read once from the config's getPassEstimatedLaunchTimeEnabled flag at construction.
     */
    public final boolean adaptiveBatteryEnabled;
    private final Set excludedPackages;
    public final UsageStatsManager usageStatsManager;
    private final PackageUtil packageContext;

    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager");
    static final String[] EXCLUDED_PACKAGES = new String[]{"com.android.systemui", "com.google.android.gsf", "com.google.android.packageinstaller"};


    /**
     * Either global setting equal to 0 counts as disabled; a missing setting defaults to 1, so it
     * never reports disabled.
     */
    public static boolean isAdaptiveBatteryOrStandbyDisabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "app_standby_enabled", 1) == 0 || Settings.Global.getInt(context.getContentResolver(), "adaptive_battery_management_enabled", 1) == 0;
    }

    /**
     * Needs both the permission and a false kill switch; the switch is read on each call.
     */
    public static boolean canChangeAppIdleState(PackageUtil packageContext, AppUsageConfig settings) {
        return packageContext.hasPermission("android.permission.CHANGE_APP_IDLE_STATE") && !((Boolean) settings.killSwitch.get());
    }

    /**
     * A later record for the same package overwrites an earlier one, so trailingEntries, added
     * second by pushBuckets, win over entries. Records at bucket 0, as
     * DefaultBucketSnapshotBuilder produces, are logged and never pushed.
     */
    private static void addBucketMappings(ArrayMap standbyBuckets, List bucketRecords) {

        for (EventRecord record : (List<EventRecord>)bucketRecords) {
            int bucket = record.kind;
            if (bucket == 0) {
                ((LoggingApi) ((LoggingApi) AppStandbyBucketManager2.LOGGER.atWarning())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "addBucketMapping", 250, "AppStandbyBucketManager.java"))
                    .log("Unknown bucket inferred for %s", record.packageName);
            } else {
                String packageName = record.packageName;
                standbyBuckets.put(packageName, bucket);
            }
        }

    }

    public AppStandbyBucketManager2(UsageStatsManager usageStatsManager, PackageUtil packageContext, AppUsageConfig settings) {
        Checks.checkNotNull(usageStatsManager);

        this.usageStatsManager = usageStatsManager;
        this.packageContext = packageContext;
        this.canChangeIdleState = canChangeAppIdleState(packageContext, settings);
        this.canEstimateLaunchTime = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.packageContext.hasPermission("android.permission.CHANGE_APP_LAUNCH_TIME_ESTIMATE");
        this.adaptiveBatteryEnabled = ((Boolean)settings.getPassEstimatedLaunchTimeEnabled().get()).booleanValue();
        // Starts from the fixed names, then adds this app's own package.
        ArraySet excludes = new ArraySet(Arrays.asList(EXCLUDED_PACKAGES));
        excludes.add(this.packageContext.context.getPackageName());
        // Each intent adds at most one package: whatever activity the package manager resolves it
        // to, if any.
        this.addResolvedPackage(excludes, (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME"));
        this.addResolvedPackage(excludes, new Intent("android.media.action.IMAGE_CAPTURE"));
        this.addResolvedPackage(excludes, new Intent("android.intent.action.VIEW_DOWNLOADS"));
        this.addResolvedPackage(excludes, new Intent("android.net.conn.CAPTIVE_PORTAL"));

        PackageInfo info = WebView.getCurrentWebViewPackage();
        String packageName = info != null ? info.packageName : null;

        if (packageName != null) {
            excludes.add(packageName);
        }

        // Reading current buckets needs both the idle-state capability and usage-stats access;
        // without them only the static exclusions apply.
        if (this.canChangeIdleState && packageContext.hasPermission("android.permission.PACKAGE_USAGE_STATS")) {
            TraceSection token = TraceController.getInstance().startSection();

            try {
                Map<String, Integer> standbyBuckets = usageStatsManager.getAppStandbyBuckets();
                // The trace section is closed here on success and in the SecurityException handler
                // on denial, so it ends on both paths.
                TraceController.getInstance().endSection(token, TraceLabels.of("getAppStandbyBuckets"));
                if (standbyBuckets != null && !standbyBuckets.isEmpty()) {

                    // Packages already in bucket 5 or 50 are left out of bucketing
                    for (Map.Entry<String, Integer> entry : standbyBuckets.entrySet()) {
                        int bucket = entry.getValue().intValue();
                        if (bucket == 5 || bucket == 50) {
                            excludes.add(entry.getKey());
                        }
                    }
                } else {
                    ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "getBucketizingExcludedPackages", 184, "AppStandbyBucketManager.java"))
                        .log("Cannot retrieve standby buckets");
                }
            } catch (SecurityException e) {
                // A denied read is logged, and construction goes on with the exclusions gathered
                // so far.
                TraceController.getInstance().endSection(token, TraceLabels.of("getAppStandbyBuckets"));
                ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
                    .withCause(e))
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "getBucketizingExcludedPackages", 198, "AppStandbyBucketManager.java"))
                    .log("Not allowed to retrieve standby buckets");
            }

        } else {
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "getBucketizingExcludedPackages", 176, "AppStandbyBucketManager.java"))
                .log("Unable to retrieve excluded buckets");
        }

        // Nothing changes the set after this, so isExcluded answers from what was gathered at
        // construction.
        this.excludedPackages = excludes;


    }


    /**
     * A null resolve result, missing activity info or empty package name adds nothing.
     */
    private void addResolvedPackage(Set excludes, Intent intent) {
        String packageName = null;
        ResolveInfo resolveInfo = this.packageContext.context.getPackageManager().resolveActivity(intent, 65536);

        // If resolveInfo exists and has sufficient information
        if (resolveInfo != null && resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
            packageName = resolveInfo.activityInfo.packageName;
        }

        // If a packageName is found, add it to the excluded set
        if (packageName != null) {
            excludes.add(packageName);
        }
    }




    public final boolean isExcluded(String packageName) {
        // Besides the stored set, any name with the prefix "android" is excluded, not only names
        // under "android.".
        return this.excludedPackages.contains(packageName) || packageName.startsWith("android");
    }

    public final boolean pushBuckets(SessionRecord result) {
        // When the feature is unavailable, it returns false without calling the platform.
        if (!this.canChangeIdleState) {
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "pushBucketsToPlatform", 92, "AppStandbyBucketManager.java"))
                .log("Feature not supported. Cannot push app buckets.");
            return false;
        }

        // Counts both lists; an empty snapshot is logged and treated as success with nothing
        // pushed.
        int size = result.entries.size() + result.trailingEntries.size();
        if (size == 0) {
            LoggingApi logRecord = (LoggingApi) ((LoggingApi) LOGGER.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "pushBucketsToPlatform", 97, "AppStandbyBucketManager.java");

            ModelTrainingConfig header = result.header;
            // The model number is read from the header's startTime field. A missing header falls
            // back to the default header, and an unrecognised number falls back to MODEL_UNKNOWN.
            ModelType type = ModelType.forNumber((header == null ? ModelTrainingConfig.DEFAULT_INSTANCE : header).startTime);
            if (type == null) type = ModelType.MODEL_UNKNOWN;

            logRecord.log("No app predictions given by snapshot for model %d", type.number);
            return true;
        }

        // Sized for both lists; duplicate packages and bucket-0 records can leave the map smaller.
        ArrayMap usageStats = new ArrayMap(size);
        addBucketMappings(usageStats, result.entries);
        addBucketMappings(usageStats, result.trailingEntries);
        TraceSection token = TraceController.getInstance().startSection();

        try {
            // An IllegalArgumentException from the platform is reported as false. The finally
            // block closes the trace section on success and on failure.
            this.usageStatsManager.setAppStandbyBuckets(usageStats);
        } catch (IllegalArgumentException e) {
            LoggingApi logRecord = (LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
                .withCause(e))
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "pushBucketsToPlatform", 114, "AppStandbyBucketManager.java");
            ModelTrainingConfig header = result.header;
            ModelType type = ModelType.forNumber((header == null ? ModelTrainingConfig.DEFAULT_INSTANCE : header).startTime);
            if (type == null) type = ModelType.MODEL_UNKNOWN;

            logRecord.log("Unable to push app buckets to the platform using model %d", type.number);
            return false;
        } finally {
            TraceController.getInstance().endSection(token, TraceLabels.of("setAppStandbyBuckets"));
        }

        LoggingApi logRecord = (LoggingApi) ((LoggingApi) LOGGER.atInfo())
            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "pushBucketsToPlatform", 121, "AppStandbyBucketManager.java");

        ModelTrainingConfig header = result.header;
        ModelType type = ModelType.forNumber((header == null ? ModelTrainingConfig.DEFAULT_INSTANCE : header).startTime);
        if (type == null) type = ModelType.MODEL_UNKNOWN;

        logRecord.log("Successfully pushed app buckets to the platform using model %d", type.number);
        return true;
    }
}
