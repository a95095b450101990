/*
 * Checks a PackageVersionPrerequisite: it is met when the named package is installed with a long
 * version code at least as high as the required minimum.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionChecker implements PrerequisiteChecker {
    @Override
    public final Object evaluate(Context context, Prerequisite prerequisite) {
        PackageVersionPrerequisite packageVersionPrerequisite = (PackageVersionPrerequisite) prerequisite;
        boolean z = false;
        try {
            // Equal versions meet the requirement: installed 100 against a minimum of 100 is met.
            if (context.getPackageManager().getPackageInfo(packageVersionPrerequisite.packageName, 1073741824).getLongVersionCode() >= packageVersionPrerequisite.minVersionCode) {
                z = true;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // Stays false for a package that is not installed, because NameNotFoundException is
        // caught.
        return z;
    }
}
