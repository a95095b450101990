/*
 * Holds one app's identity and display details (package name, uid, label, category and
 * work-profile flag) as an immutable value with field-by-field equality, hashing and a readable
 * string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
  private final String packageName;
  private final int uid;
  public final String label;
  private final String category;
  private final boolean isWorkProfile;

  public AppInfo(
      String packageName, int uid, String label, String category, boolean isWorkProfile) {
    // Calling getClass on label throws NullPointerException when label is null, so a null label is
    // rejected at construction; the other reference fields are not checked here.
    label.getClass();
    this.packageName = packageName;
    this.uid = uid;
    this.label = label;
    this.category = category;
    this.isWorkProfile = isWorkProfile;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AppInfo)) {
      return false;
    }
    AppInfo appInfo = (AppInfo) other;
    if (!Intrinsics.areEqual(packageName, appInfo.packageName)) {
      return false;
    }
    if (uid != appInfo.uid) {
      return false;
    }
    if (!Intrinsics.areEqual(label, appInfo.label)) {
      return false;
    }
    if (!Intrinsics.areEqual(category, appInfo.category)) {
      return false;
    }
    return isWorkProfile == appInfo.isWorkProfile;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals compares them, multiplying by 31 at each step;
    // packageName, label and category are dereferenced, so a null one makes hashing throw even
    // though equals would accept it.
    int i = packageName.hashCode() * 31;
    String str = label;
    return ((((((i + uid) * 31) + str.hashCode()) * 31) + category.hashCode()) * 31)
        + Utils.hashBoolean(isWorkProfile);
  }

  @Override
  public final String toString() {
    return "AppInfo(packageName="
        + packageName
        + ", uid="
        + uid
        + ", label="
        + label
        + ", category="
        + category
        + ", isWorkProfile="
        + isWorkProfile
        + ')';
  }
}
