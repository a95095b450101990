/*
 * Builds an AppInfo record for one package and uid, resolving a display label and a category title
 * through the PackageManager held by DeviceInfoProviderImpl. When the package cannot be found, it
 * logs a warning and falls back to the package name and "Uncategorized". The AppKey argument is
 * only checked for null. The package, uid and detail flag all come from the constructor, so the
 * result depends on those values rather than on the key passed in.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoMapper implements Function1 {
  public final int uid;
  public final DeviceInfoProviderImpl deviceInfoProvider;
  public final boolean includeDetails;
  public final String packageName;

  public AppInfoMapper(DeviceInfoProviderImpl deviceInfoProviderImpl, String str, int i, boolean z) {
    this.deviceInfoProvider = deviceInfoProviderImpl;
    this.packageName = str;
    this.uid = i;
    this.includeDetails = z;
  }

  @Override // unnamed.DatabaseFunction
  public final Object invoke(Object appKey) {
    ((AppKey) appKey).getClass();
    ApplicationInfo applicationInfo;
    try {
      applicationInfo = this.deviceInfoProvider.packageManager.getApplicationInfo(this.packageName, 0);
      applicationInfo.getClass();
    } catch (PackageManager.NameNotFoundException e) {
      ((LoggingApi) ((LoggingApi) DeviceInfoProviderImpl.LOGGER.atWarning()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/genaiservice/provider/DeviceInfoProviderImpl", "getApplicationInfo", 78, "DeviceInfoProviderImpl.kt")).log("Failed to get app info for package: %s", this.packageName);
      // A missing package is replaced by the shared EMPTY_APP_INFO sentinel, and the later
      // branches compare against that sentinel instead of testing for null.
      applicationInfo = DeviceInfoProviderImpl.EMPTY_APP_INFO;
    }
    // A found package gets its label from the PackageManager; for the sentinel the raw package
    // name is used, so an unknown package is labelled with its own name.
    String str = !Intrinsics.areEqual(applicationInfo, DeviceInfoProviderImpl.EMPTY_APP_INFO) ? this.deviceInfoProvider.packageManager.getApplicationLabel(applicationInfo).toString() : this.packageName;
    String str2 = "Uncategorized";
    if (!Intrinsics.areEqual(applicationInfo, DeviceInfoProviderImpl.EMPTY_APP_INFO)) {
      // getCategoryTitle can return null, in which case the "Uncategorized" default is kept.
      CharSequence categoryTitle = ApplicationInfo.getCategoryTitle(this.deviceInfoProvider.context, applicationInfo.category);
      if (categoryTitle != null) {
        str2 = categoryTitle.toString();
      }
    }
    String str3 = this.packageName;
    int i = this.uid;
    return new AppInfo(str3, i, str, str2, this.includeDetails);
  }
}
