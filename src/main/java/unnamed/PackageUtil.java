package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** Helper class for package related utilities. */
public final class PackageUtil {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/common/util/PackageUtil");


  public final Context context;

  /**
   * Checks if the app is unverified.
   *
   * @param packageManager The package manager for the app.
   * @param packageName The package name of the app to check.
   */
  public static boolean isUnverifiedInstall(PackageManager packageManager, String packageName) {
    // A package that can't be found counts as unverified.
    try {
      // Flags 0: this only tests that the package exists.
      packageManager.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return true;
    }
    String installerPackageName;
    try {
      // The package can disappear between the two lookups. This call then throws
      // IllegalArgumentException.
      installerPackageName = packageManager.getInstallerPackageName(packageName);
    } catch (IllegalArgumentException e) {
      // Report the failure and treat the install as unverified.
      CrashReporter.reportCrash(e);
      return true;
    }
    if (installerPackageName == null) {
      // Without an installer, only a system app counts as verified.
      if (!isSystemApp(packageManager, packageName)) {
        return true;
      }
    } else {
      // Only installs from the Play Store count as verified.
      if (!"com.android.vending".equals(installerPackageName)) {
        return true;
      }
    }
    // Reached only for a Play Store install, or a system app with no installer recorded.
    return false;
  }

  /** Determines if this app is a system app. */
  public final boolean isSelfSystemApp() {
    return isSystemApp(context.getPackageManager(), context.getPackageName());
  }

  /**
   * A package that can't be found is logged and treated as not a system app.
   */
  private static boolean isSystemApp(PackageManager packageManager, String packageName) {
    try {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
      return appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    } catch (PackageManager.NameNotFoundException e) {
      String tag = "Zebedee-pkgUtil";
      // 55 is the length of the fixed text: 38 chars before the name plus 17 after it.
      StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 55);
      sb.append("Couldn't get app info to determine if ");
      sb.append(packageName);
      sb.append(" is a system app.");
      Log.w(tag, sb.toString());
      return false;
    }
  }

  /**
   * Checks for if a certain permission is granted for the app.
   *
   * @param permissionName The permission to check for.
   * @return Whether or not the permission is granted.
   */
  public final boolean hasPermission(String permissionName) {
    if ("android.permission.PACKAGE_USAGE_STATS".equals(permissionName)) {
      // Usage stats access is controlled by an app op.
      int mode =
          context
              .getSystemService(AppOpsManager.class)
              .checkOpNoThrow(
                  "android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
      if (mode == AppOpsManager.MODE_DEFAULT) {
        // The app op is at its default, so the permission itself decides.
        return context.checkSelfPermission(permissionName)
            == PackageManager.PERMISSION_GRANTED;
      }
      // Any other mode, such as ignored or errored, counts as not granted.
      return mode == AppOpsManager.MODE_ALLOWED;
    } else {
      return context.checkSelfPermission(permissionName)
          == PackageManager.PERMISSION_GRANTED;
    }
  }

  /**
   * Returns a set of package names of all installed packages.
   *
   * @return A set of package names of all installed packages.
   */
  public final Set getInstalledPackageNames() {
    // A HashSet, so the order from the package manager is not kept.
    Set<String> packages = new HashSet<>();
    for (PackageInfo packageInfo :
        context.getPackageManager().getInstalledPackages(8192)) {
      packages.add(packageInfo.packageName);
    }
    return packages;
  }

  /** Installed packages whose names may be kept: those that are not unverified installs. */
  public final Set<String> getAllowedPackageNames() {
    Set<String> allowed = new HashSet<>();
    for (Object packageName : getInstalledPackageNames()) {
      if (!isUnverifiedInstall(context.getPackageManager(), (String) packageName)) {
        allowed.add((String) packageName);
      }
    }
    return allowed;
  }

  public PackageUtil(Context context) {
    this.context = context;
  }
}
