/*
 * Value object naming a package and the minimum long version code it must have;
 * PackageVersionChecker evaluates it, and equality and hashing cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PackageVersionPrerequisite implements Prerequisite {
    public final String packageName;
    public final long minVersionCode;

    public PackageVersionPrerequisite(String str, long j) {
        this.packageName = str;
        this.minVersionCode = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PackageVersionPrerequisite)) {
                return false;
            }
            PackageVersionPrerequisite packageVersionPrerequisite = (PackageVersionPrerequisite) obj;
            // Package names are compared with areEqual, so two null names are equal; versions must
            // match exactly.
            if (!Intrinsics.areEqual(this.packageName, packageVersionPrerequisite.packageName) || this.minVersionCode != packageVersionPrerequisite.minVersionCode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the name's hash by 31 and adds Utils.hashLong of the version.
        return (this.packageName.hashCode() * 31) + Utils.hashLong(this.minVersionCode);
    }

    @Override
    public final String toString() {
        return "PackageVersionPrerequisite(packageName=" + this.packageName + ", minVersionCode=" + this.minVersionCode + ")";
    }
}
