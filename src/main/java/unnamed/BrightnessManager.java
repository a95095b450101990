/*
 * Methods work with two untyped fields and cast them to whatever type they need, so each method
 * only works on an instance built by the matching constructor. For example,
 * getDefaultBrightnessCurve and canConfigureBrightness need the (Context, AppInfoProvider)
 * constructor, isMainProcess needs (Context, Map), and delayedConfigurationUpdate needs
 * (RoomDatabase).
 */
package unnamed;

import android.content.Context;
import android.hardware.display.BrightnessConfiguration;
import android.hardware.display.DisplayManager;
import android.util.Pair;

import java.util.Map;
import java.util.Set;

/**
 * Holds two values whose meaning depends on the constructor used: wraps the platform
 * {@link DisplayManager} brightness configuration, runs a blocking database transaction, and
 * checks whether the current process is the main process.
 */
public final class BrightnessManager {

  /**
   * Holds an AppInfoProvider, a RoomDatabase, a ValueProvider or a Set of map keys, depending on
   * the constructor.
   */
  public final Object permissionChecker;

  /**
   * Holds a DisplayManager, a Context, a ValueHolder or a cache inserter, depending on the
   * constructor.
   */
  public final Object displayManager;

  public BrightnessManager(Context context, AppInfoProvider permissionChecker) {
    // The "display" system service is the platform DisplayManager.
    displayManager = (DisplayManager) context.getSystemService("display");
    this.permissionChecker = permissionChecker;
  }

  /** Runs database operation 15 in a blocking transaction. */
  public final void delayedConfigurationUpdate() {
    BatteryDbOperation transaction = new BatteryDbOperation(15);
    DBUtil.runBlockingTransaction(
            (RoomDatabase) permissionChecker, false, true, transaction);
  }

  public final boolean isMainProcess() {
    // A uid that is not an app uid is never treated as the main process, and the process name is
    // not read in that case.
    if (!AppUsageUtil.isAppUid()) {
      return false;
    }
    Context context = (Context) displayManager;
    String currentProcName = AppUsageUtil.getProcessName();
    // When the process name cannot be found, the process is assumed to be the main one.
    if (currentProcName == null) {
      return true;
    }

    String mainProcessName;
    Set mainProcesses = (Set) permissionChecker;
    // With no custom main process, the package name is expected; with exactly one, its suffix is
    // appended, so package "pkg" and value ":worker" give "pkg:worker"; two or more throw.
    switch (mainProcesses.size()) {
      case 0:
        mainProcessName = context.getPackageName();
        break;
      case 1:
        String customMainProcess =
                ((CustomMainProcess) Components.getOnlyElement(mainProcesses)).value();
        // Only values starting with a colon are accepted, so the resulting name always stays under
        // the app's package.
        Checks.checkArgument(
                customMainProcess.startsWith(":"),
                "The provided @CustomMainProcess is not an app-private one, i.e. the one staring"
                        + " with colon(':'). @CustomMainProcess value: %s",
                customMainProcess);
        mainProcessName = context.getPackageName() + customMainProcess;
        break;
      default:
        throw new IllegalArgumentException("More than 1 custom main process specified");
    }
    return currentProcName.equals(mainProcessName);
  }

  /**
   * Returns the curve of the default brightness configuration, or null if there is none.
   */
  public final CurvePoints getDefaultBrightnessCurve() {
    BrightnessConfiguration config = ((DisplayManager) displayManager).getDefaultBrightnessConfiguration();

    if (config != null) {
      // The platform curve pairs lux levels (first) with nit values (second); both arrays go into
      // CurvePoints in that order.
      Pair curve = config.getCurve();
      return new CurvePoints((float[]) curve.first, (float[]) curve.second);
    }

    return null;
  }

  /** Clears the brightness configuration set on the Display Manager. */
  public final void resetBrightnessConfiguration() {
    ((DisplayManager) displayManager).setBrightnessConfiguration(null);
  }

  public final boolean canConfigureBrightness() {
    // Checks run in order and stop at the first failure, so neither permission is queried on an
    // unsupported device.
    return ((AppInfoProvider) permissionChecker).isSupported() &&
            ((AppInfoProvider) permissionChecker).hasPermission("android.permission.BRIGHTNESS_SLIDER_USAGE") &&
            ((AppInfoProvider) permissionChecker).hasPermission("android.permission.CONFIGURE_DISPLAY_BRIGHTNESS");
  }

  public BrightnessManager(RoomDatabase permissionChecker) {
    this.permissionChecker = permissionChecker;
    displayManager = new AppUsageStatsCacheInserter();
  }

  public BrightnessManager(ValueProvider permissionChecker, ValueHolder displayManager) {
    this.permissionChecker = permissionChecker;
    this.displayManager = displayManager;
  }

  public BrightnessManager() {
    throw null;
  }

  public BrightnessManager(Context displayManager, Map mainProcesses) {
    this.displayManager = displayManager;
    // Keeps only the map's keys; isMainProcess reads this set to find the custom main process.
    permissionChecker = mainProcesses.keySet();
  }
}
