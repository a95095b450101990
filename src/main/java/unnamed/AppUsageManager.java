/*
 * Computes app standby bucket assignments from model output and pushes them to the platform
 * through UsageStatsManager, and keeps a set of packages that callers can check with isExcluded.
 * The constructor settles once whether standby may be managed, the two launch-time flags and the
 * excluded set, and none of them change later. setBucketsToPlatform folds the event lists into a
 * package-to-bucket map. When the restricted-bucket rule applies, it reactivates apps that have
 * left the pending restricted set, moves new candidates to bucket 40 first, re-reads the buckets,
 * and only then asks for 45 for the apps that reached 40. Otherwise the map goes straight to
 * setAppStandbyBuckets.
 */
package unnamed;

import android.app.DownloadManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import android.util.ArrayMap;
import androidx.collection.ArraySet;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public final class AppUsageManager {

  /**
   * Shared logger; the restricted-bucket steps in setBucketsToPlatform log through
   * RestrictedBucketManager.logger instead.
   */
  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
      "com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager");

  /**
   * Base of the excluded set; the constructor copies it into a new set, so this array is never
   * modified here.
   */
  static final String[] DEFAULT_EXCLUDED_PACKAGES =
      new String[]{
          "com.android.systemui",
          "com.google.android.gsf",
          "com.google.android.packageinstaller"
      };

  private final PackageSetProvider environment;
  private final RestrictedBucketManager restrictedBucketManager;
  public final UsageStatsManager usageStatsManager;
  /**
   * Built once in the constructor and never updated, so standby buckets that change later are not
   * reflected in isExcluded.
   */
  private final Set excludedPackages;

  /**
   * True only when VersionUtils.isSupported() holds and the launch-time estimate permission is
   * granted; fixed at construction.
   */
  public final boolean canChangeLaunchTime;

  /**
   * Read from config once at construction, so later config changes are not seen through this
   * field.
   */
  public final boolean passLaunchTimeEstimate;

  /**
   * Gates setBucketsToPlatform and the constructor's bucket query; false when the
   * change-idle-state permission is missing or the killswitch is on.
   */
  private final boolean managesAppStandby;

  public AppUsageManager(
      UsageStatsManager usageStatsManager,
      RestrictedBucketManager restrictedBucketManager,
      PackageSetProvider environment,
      AppUsageConfig appUsageConfig) {
    // Only usageStatsManager is null-checked; a null environment fails below when it is
    // dereferenced.
    MddUtils.checkNotNull(usageStatsManager);
    this.usageStatsManager = usageStatsManager;
    this.environment = environment;
    this.restrictedBucketManager = restrictedBucketManager;

    // Must be set before the bucket query below, which is skipped when this is false.
    managesAppStandby = canManageAppStandby(this.environment, appUsageConfig);
    canChangeLaunchTime = VersionUtils.isSupported()
        && this.environment.hasPermission("android.permission.CHANGE_APP_LAUNCH_TIME_ESTIMATE");

    passLaunchTimeEstimate = appUsageConfig.isPassEstimatedLaunchTimeEnabled().get();

    // ArraySet ignores duplicates, so a package reached by more than one source below is stored
    // once.
    ArraySet<String> excludedPackages = new ArraySet<>(Arrays.asList(DEFAULT_EXCLUDED_PACKAGES));

    String ourPackageName = this.environment.context.getPackageName();
    excludedPackages.add(ourPackageName);

    // Each intent adds the package of the activity that resolves it by default, if there is one;
    // see addPackageFromIntent.
    addPackageFromIntent(excludedPackages, new Intent(Intent.ACTION_MAIN).addCategory(
        Intent.CATEGORY_HOME));

    addPackageFromIntent(excludedPackages, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));

    addPackageFromIntent(excludedPackages, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));

    addPackageFromIntent(excludedPackages, new Intent("android.net.conn.CAPTIVE_PORTAL"));

    // getCurrentWebViewPackage may return null, and then nothing is added.
    PackageInfo webViewPkg = WebView.getCurrentWebViewPackage();
    String webViewPkgName = webViewPkg != null ? webViewPkg.packageName : null;

    if (webViewPkgName != null) {
      excludedPackages.add(webViewPkgName);
    }

    // Reading buckets needs both the standby-management gate and the usage-stats permission;
    // otherwise only a warning is logged and the set keeps the packages gathered above.
    if (managesAppStandby && this.environment.hasPermission(
        "android.permission.PACKAGE_USAGE_STATS")) {
      Map<String, Integer> standbyBuckets = getAppStandbyBuckets();
      // getAppStandbyBuckets returns null when the platform call throws SecurityException; null
      // and empty are both treated as failure.
      if (standbyBuckets != null && !standbyBuckets.isEmpty()) {
        for (Map.Entry<String, Integer> entry : standbyBuckets.entrySet()) {
          int standbyBucket = entry.getValue();
          // Packages currently at bucket value 5 or 50 are excluded; every other value is ignored
          // here.
          if (standbyBucket == 5 || standbyBucket == 50) {
            excludedPackages.add(entry.getKey());
          }
        }
      } else {
        LOGGER.atSevere().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
            "getBucketizingExcludedPackages",
            169, "AppStandbyBucketManager.java")
            .log("Cannot retrieve standby buckets");
      }
    } else {
      LOGGER.atWarning().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
          "getBucketizingExcludedPackages",
          163, "AppStandbyBucketManager.java")
          .log("Unable to retrieve excluded buckets");
    }
    this.excludedPackages = excludedPackages;
  }

  /**
   * Standby counts as enabled when the global app_standby_enabled setting is 1 (also the default
   * when the setting is absent) and ContextChecks.isSupported holds.
   */
  public static boolean isAppStandbyEnabled(Context context) {
    return Settings.Global.getInt(context.getContentResolver(),
        "app_standby_enabled", 1) == 1 && ContextChecks.isSupported(context);
  }

  /**
   * Needs both the change-idle-state permission and a disabled killswitch; the killswitch is read
   * on each call.
   */
  public static boolean canManageAppStandby(
      PackageSetProvider packageSetProvider, AppUsageConfig appUsageConfig) {
    return packageSetProvider.hasPermission("android.permission.CHANGE_APP_IDLE_STATE")
        && !appUsageConfig.isKillswitchEnabled().get();
  }

  /**
   * Copies each record's eventSource as the bucket for its packageName. A record with value 0 is
   * logged and skipped, and a later record for the same package replaces an earlier one, so the
   * list passed in second wins. The list is cast unchecked, so an element of another type fails
   * with ClassCastException.
   */
  private static void addBucketMappings(
      ArrayMap<String, Integer> processedMap, List bucketMapping) {
    for (AppUsageEvent2 record : (List<AppUsageEvent2>) bucketMapping) {
      String packageName = record.packageName;
      int bucket = record.eventSource;
      if (bucket == 0) {
        LOGGER.atSevere().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
                "addBucketMapping",
                279, "AppStandbyBucketManager.java")
            .log("Unknown bucket inferred for %s",
                packageName);
      } else {
        processedMap.put(packageName, bucket);
      }
    }
  }

  /**
   * Asks the package manager for the default activity for the intent; if none resolves, or its
   * package name is empty, the set is left unchanged.
   */
  private final void addPackageFromIntent(Set<? super String> packages,
      Intent intent) {
    ResolveInfo resolveInfo = environment.context.getPackageManager()
        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    String packageName;
    if (resolveInfo != null && resolveInfo.activityInfo != null
        && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
      packageName = resolveInfo.activityInfo.packageName;
    } else {
      packageName = null;
    }
    if (packageName != null) {
      packages.add(packageName);
    }
  }

  /**
   * Returns the platform's package-to-bucket map, or null when the call throws SecurityException;
   * the trace section is closed in the finally block either way.
   */
  public final Map<String, Integer> getAppStandbyBuckets() {
    TraceSection context = TraceController.getInstance().startSection();
    Map<String, Integer> buckets = null;
    try {
      buckets = usageStatsManager.getAppStandbyBuckets();
      LOGGER.atInfo().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
            "getAppStandbyBuckets",
            228, "AppStandbyBucketManager.java")
          .log("Successfully invoked usm.getAppStandbyBuckets(): %s",
              buckets);
    } catch (SecurityException exception) {
      LOGGER.atSevere().withCause(exception)
          .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
              "getAppStandbyBuckets", 231,
              "AppStandbyBucketManager.java")
          .log("Failed to invoke usm.getAppStandbyBuckets()");
    } finally {
      TraceController.getInstance().endSection(context,
          TraceLabels.of("getAppStandbyBuckets"));
    }
    return buckets;
  }

  /**
   * True for packages in the set built at construction and for any name starting with "android",
   * which matches "android.foo" and also "androidx.bar"; packageName must not be null, since
   * startsWith would throw.
   */
  public final boolean isExcluded(String packageName) {
    return excludedPackages.contains(packageName) || packageName.startsWith("android");
  }

  /**
   * Pushes the map unchanged to the platform and returns true on success. IllegalArgumentException
   * is logged and gives false, while other exceptions propagate after the trace section is closed.
   */
  public final boolean setAppStandbyBuckets(Map bucketMapping) {
    TraceSection traceContext = TraceController.getInstance().startSection();
    LOGGER.atInfo().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
            "setAppStandbyBuckets",
            240, "AppStandbyBucketManager.java")
        .log("Start to invoke usm.setAppStandbyBuckets(): %s",
            bucketMapping);
    try {
      usageStatsManager.setAppStandbyBuckets(bucketMapping);
      LOGGER.atWarning().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
              "setAppStandbyBuckets",
              243, "AppStandbyBucketManager.java")
          .log("Successfully invoked usm.setAppStandbyBuckets()");
      return true;
    } catch (IllegalArgumentException exception) {
      LOGGER.atSevere().withCause(exception)
          .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
              "setAppStandbyBuckets",
              249, "AppStandbyBucketManager.java")
          .log("Failed to invoke usm.setAppStandbyBuckets()");
      return false;
    } finally {
      TraceController.getInstance().endSection(traceContext,
          TraceLabels.of("setAppStandbyBuckets"));
    }
  }

  /**
   * Returns false at once when standby is not managed. Otherwise true means the buckets were
   * applied or there was nothing to apply, and false means a platform or settings call failed.
   */
  public final boolean setBucketsToPlatform(ModelTrainingConfig modelTrainingConfig) {
    if (!managesAppStandby) {
      LOGGER.atWarning().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager",
          "setBucketsToPlatform", 99, "AppStandbyBucketManager.java")
          .log("setBucketsToPlatform: skip from the feature not supported");
      return false;
    }

    // Sized for both lists together; a package present in both takes only one slot, so this is an
    // upper bound.
    int totalSize = modelTrainingConfig.events.size()
        + modelTrainingConfig.recentEvents.size();
    ArrayMap<String, Integer> bucketMapping = new ArrayMap<>(totalSize);

    // Add events from regular event list
    addBucketMappings(bucketMapping, modelTrainingConfig.events);

    // Add events from recent event list
    addBucketMappings(bucketMapping, modelTrainingConfig.recentEvents);

    // A null result skips the restricted path entirely and falls through to the plain update at
    // the end.
    Map<String, Integer> currentBuckets = getAppStandbyBuckets();

    if (currentBuckets != null) {
      Context context = restrictedBucketManager.context;
      boolean value;
      // Takes over only when the restricted-bucket flag is on and value 45 appears in the new
      // mapping or in the current buckets; for example, new {a=40} and current {b=45} with the
      // flag on gives true.
      if (!AppUsageConfig.forContext(context).isRestrictedBucketEnabled().get() ||
          (!bucketMapping.containsValue(45) &&
              !currentBuckets.containsValue(45))) {
        value = false;
      } else {
        value = true;
      }

      RestrictedBucketManager.logger.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
              "shouldTakeOver", 67,
              "RestrictedBucketManager.kt")
          .log("shouldTakeOver: %b", value);
      if (value) {
        // supplier re-reads the platform buckets later; function is applied to each map to be
        // pushed, and its Boolean result is taken as success.
        Supplier supplier = this::getAppStandbyBuckets;
        Function function = new Projection(this, 5);
        Set pendingRestricted = RestrictedBucketManager.getRestrictedApps(bucketMapping);
        Set currentRestricted = RestrictedBucketManager.getRestrictedApps(currentBuckets);
        ArraySet<String> allRestricted =
            new ArraySet<>(pendingRestricted.size() + currentRestricted.size());
        allRestricted.addAll(pendingRestricted);
        allRestricted.addAll(currentRestricted);

        // pendingBuckets holds the new mapping minus the packages RestrictedBucketManager derives
        // from it as restricted; those packages are handled below.
        Map<String, Integer> remaining = new LinkedHashMap<>(bucketMapping);
        remaining.keySet().removeAll(pendingRestricted);
        Map<String, Integer> pendingBuckets = new LinkedHashMap<>(MapUtil.copyOf(remaining));

        RestrictedBucketManager.logger.atInfo()
            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                "setAllStandbyBuckets", 98,
                "RestrictedBucketManager.kt")
            .log("setAllStandbyBuckets:\n\tpendingRestrictedApps: %s\n\tcurrentRestrictedApps: %s\n\t",
                pendingRestricted, currentRestricted);

        ArraySet<String> toRestrict = new ArraySet<>(0);
        ArrayList<String> toReactivate = new ArrayList<>();
        // Splits the union by membership: a package only in the pending set goes to toRestrict,
        // one only in the current set goes to toReactivate, and one in both goes to neither. With
        // pending {a,b} and current {b,c}, toRestrict is {a} and toReactivate is [c].
        for (String packageName : allRestricted) {
          boolean pending = pendingRestricted.contains(packageName);
          boolean current = currentRestricted.contains(packageName);
          if (pending && !current) {
            toRestrict.add(packageName);
          }
          if (!pending && current) {
            toReactivate.add(packageName);
          }
        }

        // Apps leaving the restricted bucket are marked active again through the settings provider.
        if (!toReactivate.isEmpty()) {
          // The settings call takes the package list and inactive=false; an
          // IllegalArgumentException is logged and only skips the pendingBuckets update below,
          // without ending the method.
          Bundle bundle = new Bundle(2);
          bundle.putStringArrayList("package_names", toReactivate);
          bundle.putBoolean("inactive", false);
          boolean reactivated;
          try {
            context.getContentResolver().call(SettingsContract.CONTENT_URI, "set_app_inactive", null, bundle);
            RestrictedBucketManager.logger.atInfo()
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                    "setAppInactiveThroughSettings", 284,
                    "RestrictedBucketManager.kt")
                .log("setAppInactiveThroughSettings: inactive: %b, apps: %s", false, toReactivate);
            reactivated = true;
          } catch (IllegalArgumentException exception) {
            RestrictedBucketManager.logger.atSevere().withCause(exception)
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                    "setAppInactiveThroughSettings", 290,
                    "RestrictedBucketManager.kt")
                .log("setAppInactiveThroughSettings: failed: inactive: %b, apps: %s", false,
                    toReactivate);
            reactivated = false;
          }
          // The filter and action built on pendingBuckets run over the reactivated packages only
          // after a successful settings call.
          if (reactivated) {
            Stream stream = toReactivate.stream();
            stream.filter(new PredicateAdapter(new MapOperation(pendingBuckets, 5), 2))
                .forEach(new ConsumerAdapter(new MapOperation(pendingBuckets, 6), 3));
          }
        }

        // Packages newly entering restriction are first sent to bucket 40 (Rare); value 45 is
        // requested further below, and only for those the platform actually moved to 40.
        for (String packageName : toRestrict) {
          pendingBuckets.put(packageName, 40);
        }

        // Every toRestrict package was just added, so an empty map means there is nothing to push
        // and nothing to restrict, which counts as success.
        if (pendingBuckets.isEmpty()) {
          RestrictedBucketManager.logger.atWarning()
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                  "setAllStandbyBuckets", 138,
                  "RestrictedBucketManager.kt")
              .log("setAllStandbyBuckets: no app predictions remaining in pending list");
          return true;
        }
        // A false result from the push ends the method before any package is moved toward 45.
        if (!(Boolean) function.apply(pendingBuckets)) {
          RestrictedBucketManager.logger.atWarning()
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                  "setAllStandbyBuckets", 143,
                  "RestrictedBucketManager.kt")
              .log("setAllStandbyBuckets: failed to setAppStandbyBuckets()");
          return false;
        }
        if (toRestrict.isEmpty()) {
          RestrictedBucketManager.logger.atWarning()
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                  "setAllStandbyBuckets", 149,
                  "RestrictedBucketManager.kt")
              .log("setAllStandbyBuckets: no apps to add to restricted bucket");
          return true;
        }

        // Re-reads the buckets after the push to confirm which packages reached 40.
        Map refreshedBuckets = (Map) supplier.get();
        if (refreshedBuckets == null) {
          RestrictedBucketManager.logger.atWarning()
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                  "setAllStandbyBuckets", 158,
                  "RestrictedBucketManager.kt")
              .log("setAllStandbyBuckets: failed to refresh buckets after setAppStandbyBuckets()");
          return false;
        }

        ArrayList<String> rareApps = new ArrayList<>(toRestrict.size());
        // A package that is not at 40 after the refresh, including one missing from the map, is
        // logged and left out; for example, toRestrict {a,b} with refreshed {a=40, b=30} gives
        // rareApps [a].
        for (String packageName : toRestrict) {
          Integer bucket = (Integer) refreshedBuckets.get(packageName);
          if (bucket != null && bucket.intValue() == 40) {
            rareApps.add(packageName);
            continue;
          }
          String bucketName = bucket == null ? "null" : String.valueOf(bucket.intValue());
          RestrictedBucketManager.logger.atWarning()
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                  "finalizeRestrictedAssignments", 208,
                  "RestrictedBucketManager.kt")
              .log("finalizeRestricted: %s did not transition to Rare bucket from bucket %s",
                  packageName, bucketName);
        }
        // No package reached 40, so nothing is moved to 45; this still counts as success.
        if (rareApps.isEmpty()) {
          return true;
        }

        // With the direct flag on, the settings route is skipped and 45 is requested through
        // function at the end.
        if (!AppUsageConfig.forContext(restrictedBucketManager.context).isDirectRestrictedBucketEnabled().get()) {
          // On listed build types the settings provider is used only inside a configured
          // night idle period while the device is idle and not interactive.
          boolean useSettings;
          // For build types outside the configured list, the settings route is always used.
          if (((List) restrictedBucketManager.buildTypes.get()).contains(Build.TYPE)) {
            useSettings = false;
            if (!restrictedBucketManager.getNightIdlePeriods().isEmpty()) {
              LocalTime now = LocalTime.ofInstant(Instant.now(), ZoneId.systemDefault());
              // Periods have the form "start-end" with times LocalTime.parse accepts, such as
              // "23:00-06:00"; blank, malformed or unparsable entries are skipped. The first
              // period containing the current time decides the outcome, and the loop stops there
              // even if the device is not idle.
              for (Object periodObject : restrictedBucketManager.getNightIdlePeriods()) {
                String period = (String) periodObject;
                ValuePair idlePeriod = null;
                if (!StringUtil.isBlank(period)) {
                  List parts = StringUtil.split(period, new String[]{"-"}, 0);
                  if (parts.size() != 2) {
                    RestrictedBucketManager.logger.atWarning()
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager$Companion",
                            "parseNightIdlePeriod", 414,
                            "RestrictedBucketManager.kt")
                        .log("Invalid night idle period format: %s", period);
                  } else {
                    try {
                      LocalTime start = LocalTime.parse(StringUtil.trim((String) parts.get(0)).toString());
                      LocalTime end = LocalTime.parse(StringUtil.trim((String) parts.get(1)).toString());
                      idlePeriod = new ValuePair(start, end);
                    } catch (Exception exception) {
                      RestrictedBucketManager.logger.atWarning().withCause(exception)
                          .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager$Companion",
                              "parseNightIdlePeriod", 423,
                              "RestrictedBucketManager.kt")
                          .log("Failed to parse night idle period: %s", period);
                    }
                  }
                }
                if (idlePeriod == null) {
                  continue;
                }
                LocalTime start = (LocalTime) idlePeriod.first;
                LocalTime end = (LocalTime) idlePeriod.second;
                // When start is before end, the window is start to end; otherwise it wraps
                // midnight, so for 23:00-06:00 a time of 02:00 is inside and 12:00 is outside.
                // Both ends count as inside, and equal start and end match every time.
                if (start.isBefore(end) ? now.isBefore(start) || now.isAfter(end)
                    : now.isBefore(start) && now.isAfter(end)) {
                  continue;
                }
                // The settings route needs the device to be in idle mode and not interactive; a
                // null PowerManager leaves useSettings false.
                PowerManager powerManager = restrictedBucketManager.getPowerManager();
                if (powerManager != null && powerManager.isDeviceIdleMode()) {
                  PowerManager currentPowerManager = restrictedBucketManager.getPowerManager();
                  if (currentPowerManager != null && !currentPowerManager.isInteractive()) {
                    useSettings = true;
                  }
                }
                break;
              }
            }
          } else {
            useSettings = true;
          }

          // The method returns here whether the settings call succeeds or fails, so the final push
          // below runs only when useSettings is false or the direct flag is on.
          if (useSettings) {
            if (rareApps.isEmpty()) {
              return false;
            }
            Bundle bundle = new Bundle(2);
            bundle.putStringArrayList("package_names", rareApps);
            bundle.putInt("standby_bucket", 45);
            try {
              restrictedBucketManager.context.getContentResolver()
                  .call(SettingsContract.CONTENT_URI, "set_app_standby_bucket", null, bundle);
              RestrictedBucketManager.logger.atInfo()
                  .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                      "setAppStandbyBucketThroughSettings", 244,
                      "RestrictedBucketManager.kt")
                  .log("setAppStandbyBucketThroughSettings: bucket: %d, apps: %s", 45, rareApps);
              return true;
            } catch (IllegalArgumentException exception) {
              RestrictedBucketManager.logger.atSevere().withCause(exception)
                  .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/RestrictedBucketManager",
                      "setAppStandbyBucketThroughSettings", 250,
                      "RestrictedBucketManager.kt")
                  .log("setAppStandbyBucketThroughSettings: failed: bucket: %d, apps: %s", 45,
                      rareApps);
              return false;
            }
          }
        }

        // Maps each package confirmed at 40 to 45 and pushes the map through function, whose
        // result becomes the method's result.
        Map restrictedBuckets = new LinkedHashMap<>(
            StringUtil.atLeast(MapUtil.capacityFor(ListUtil.sizeOrDefault(rareApps)), 16));
        for (String packageName : rareApps) {
          restrictedBuckets.put(packageName, 45);
        }
        return (Boolean) function.apply(restrictedBuckets);
      }
    }

    // Reached when the buckets could not be read or the take-over rule is false. An empty mapping
    // skips the platform call, logs the model type (MODEL_UNKNOWN when forNumber gives null), and
    // still returns true.
    if (bucketMapping.isEmpty()) {
      ModelConfig modelConfig = modelTrainingConfig.modelConfig;
      ModelType modelType = ModelType.forNumber(
          (modelConfig == null ? ModelConfig.DEFAULT_INSTANCE : modelConfig).modelType);

      LOGGER.atWarning().withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/AppStandbyBucketManager", "setBucketsToPlatform", 120, "AppStandbyBucketManager.java")
          .log("Failed to setAppStandbyBuckets() with empty apps for model %d",
              (modelType == null ? ModelType.MODEL_UNKNOWN : modelType).number);
      return true;
    }
    return setAppStandbyBuckets(bucketMapping);
  }
}
