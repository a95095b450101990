/*
 * Decides which packages are left out of usage stats. The constructor builds a fixed set once from
 * three default system packages, this app, and the packages that resolve the home, image capture,
 * view downloads and captive portal intents. It also adds the current WebView provider and, when
 * idle state may be changed and usage access is granted, every app in standby bucket 5 or 50.
 * isExcluded checks that set and also excludes any name starting with "android".
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import androidx.collection.ArraySet;

public final class ExcludedAppsFilter
{
  private final Set excludedPackages;
public final UsageStatsManager usageStatsManager;
/**
 * True only when CHANGE_APP_IDLE_STATE is granted and the kill switch is off.
 */
public final boolean canChangeIdleState;
private final PackageUtil permissions;
public ExcludedAppsFilter(final UsageStatsManager usageStatsManager, final PackageUtil permissions, final AppUsageConfig appUsageConfig) {
  Checks.checkNotNull(usageStatsManager);
  this.usageStatsManager = usageStatsManager;
  this.permissions = permissions;
  this.canChangeIdleState = canChangeAppIdleState(permissions, appUsageConfig);
  final Set excludedPackages = new ArraySet(Arrays.asList(ExcludedAppsFilter.defaultExcludedPackages));
  excludedPackages.add(permissions.context.getPackageName());
  this.addResolvedPackage(excludedPackages, new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"));
  this.addResolvedPackage(excludedPackages, new Intent("android.media.action.IMAGE_CAPTURE"));
  this.addResolvedPackage(excludedPackages, new Intent("android.intent.action.VIEW_DOWNLOADS"));
  this.addResolvedPackage(excludedPackages, new Intent("android.net.conn.CAPTIVE_PORTAL"));
  final PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
  final String package2 = (currentWebViewPackage != null) ? currentWebViewPackage.packageName : null;
  if (package2 != null) {
    excludedPackages.add(package2);
  }
  // Standby buckets are read only when both checks pass; otherwise the set lacks them and a
  // warning is logged.
  if (this.canChangeIdleState && permissions.hasPermission("android.permission.PACKAGE_USAGE_STATS")) {
    final TraceController instance = TraceController.getInstance();
    final TraceSection startSection = instance.startSection();
    try {
      // The trace section is ended right after this call, or in the catch block if the call
      // throws.
      final Map<String, Integer> appStandbyBuckets = usageStatsManager.getAppStandbyBuckets();
      TraceController.getInstance().endSection(startSection, TraceLabels.of("getAppStandbyBuckets"));
      // A null or empty map is logged, and the set gets no standby exclusions.
      if (appStandbyBuckets != null && !appStandbyBuckets.isEmpty()) {
        for (final Map.Entry<String, Integer> entry : appStandbyBuckets.entrySet()) {
          final int intValue = entry.getValue().intValue();
          // Exempted (5) and never (50) standby buckets.
          if (intValue == 5 || intValue == 50) {
            excludedPackages.add(entry.getKey());
          }
        }
      }
      else {
        Log.e("Zebedee-appStandbyManager", "Cannot retrieve standby buckets");
      }
    }
    catch (SecurityException ex) {
      TraceController.getInstance().endSection(startSection, TraceLabels.of("getAppStandbyBuckets"));
      CrashReporter.reportCrash(ex);
      Log.e("Zebedee-appStandbyManager", "Not allowed to retrieve standby buckets", ex);
    }
  }
  else {
    Log.w("Zebedee-appStandbyManager", "Unable to retrieve excluded buckets");
  }
  this.excludedPackages = excludedPackages;
}
  public static boolean canChangeAppIdleState(final PackageUtil packageUtil, final AppUsageConfig appUsageConfig) {
    return packageUtil.hasPermission("android.permission.CHANGE_APP_IDLE_STATE") && !(boolean)appUsageConfig.killSwitch.getValue();
  }
  
  static final String[] defaultExcludedPackages = { "com.android.systemui", "com.google.android.gsf", "com.google.android.packageinstaller" };
  
  /**
   * Reports standby as off when either global setting is 0; a missing setting counts as 1, which
   * means enabled.
   */
  public static boolean isStandbyDisabled(final Context context) {
    if (Settings.Global.getInt(context.getContentResolver(), "app_standby_enabled", 1) == 0 || Settings.Global.getInt(context.getContentResolver(), "adaptive_battery_management_enabled", 1) == 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Adds the package of the activity that resolves intent, if there is one. No resolution, no
   * activityInfo or an empty package name adds nothing.
   */
  private final void addResolvedPackage(final Set excludedPackages, final Intent intent) {
    final ResolveInfo resolveActivity = this.permissions.context.getPackageManager().resolveActivity(intent, 65536);
    String packageName;
    if (resolveActivity != null && resolveActivity.activityInfo != null && !TextUtils.isEmpty((CharSequence)resolveActivity.activityInfo.packageName)) {
      packageName = resolveActivity.activityInfo.packageName;
    }
    else {
      packageName = null;
    }
    if (packageName != null) {
      excludedPackages.add(packageName);
    }
  }
  
  /**
   * The prefix test has no dot, so any name beginning with the letters android is excluded along
   * with the exact set matches.
   */
  public final boolean isExcluded(final String s) {
    if (this.excludedPackages.contains(s)) {
      return true;
    }
    if (!s.startsWith("android")) {
      final boolean b = false;
      return b;
    }
    final boolean b = true;
    return b;
  }
}
