/*
 * A value key pairing a package name with a uid. Two keys are equal only when both the name and
 * the uid match, and hashCode combines the same two fields so the key works in hash maps.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppKey {
    private final String packageName;
    private final int uid;

    public AppKey(String str, int i) {
        this.packageName = str;
        this.uid = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppKey)) {
            return false;
        }
        AppKey appKey = (AppKey) obj;
        if (!Intrinsics.areEqual(this.packageName, appKey.packageName)) {
            return false;
        }
        return this.uid == appKey.uid;
    }

    @Override
    public final int hashCode() {
        // packageName must be non-null here, because hashCode is called on it directly.
        return (this.packageName.hashCode() * 31) + this.uid;
    }

    @Override
    public final String toString() {
        return "AppKey(packageName=" + this.packageName + ", uid=" + this.uid + ")";
    }
}
