/*
 * Immutable value naming an app by package name, display label and whether it runs in a work
 * profile. Equality and hash use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppIdentity {
    public final String packageName;
    public final String label;
    public final boolean workProfile;

    public AppIdentity(String str, String str2, boolean z) {
        this.packageName = str;
        this.label = str2;
        this.workProfile = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppIdentity)) {
                return false;
            }
            AppIdentity appIdentity = (AppIdentity) obj;
            // The two strings are compared with a null-tolerant check, but hashCode dereferences
            // both, so they must be non-null for the object to be hashed.
            if (!Intrinsics.areEqual(this.packageName, appIdentity.packageName) || !Intrinsics.areEqual(this.label, appIdentity.label) || this.workProfile != appIdentity.workProfile) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination, with the boolean's share taken from
        // DoubleHash.hashBoolean.
        return (((this.packageName.hashCode() * 31) + this.label.hashCode()) * 31) + DoubleHash.hashBoolean(this.workProfile);
    }

    @Override
    public final String toString() {
        return "AppIdentity(packageName=" + this.packageName + ", label=" + this.label + ", isWorkProfile=" + this.workProfile + ")";
    }
}
