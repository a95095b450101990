/*
 * Immutable value for one parsed standby-bucket preference entry. It holds the source and package
 * taken from the key, plus the expiry in epoch milliseconds and the bucket taken from the value.
 * Equality covers all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppStandbyBucketInfo {
    private final String source;
    public final String packageName;
    public final long expiringTimeMs;
    public final int bucket;

    public AppStandbyBucketInfo(String source, String packageName, long expiringTimeMs, int bucket) {
        // A null source or package name throws NullPointerException through getClass().
        source.getClass();
        packageName.getClass();
        this.source = source;
        this.packageName = packageName;
        this.expiringTimeMs = expiringTimeMs;
        this.bucket = bucket;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AppStandbyBucketInfo) {
                AppStandbyBucketInfo info = (AppStandbyBucketInfo) other;
                if (!Intrinsics.areEqual(this.source, info.source)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.packageName, info.packageName)) {
                    return false;
                }

                if (this.expiringTimeMs != info.expiringTimeMs) {
                    return false;
                }

                if (this.bucket != info.bucket) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // A 31-based combination of the same four fields equals compares, so equal objects give
        // equal hashes.
        int result = this.source.hashCode();
        result = result * 31 + this.packageName.hashCode();
        result = result * 31 + Long.hashCode(this.expiringTimeMs);
        return result * 31 + Integer.hashCode(this.bucket);
    }

    @Override
    public String toString() {
        return "AppStandbyBucketInfo(source=" + this.source + ", packageName=" + this.packageName + ", expiringTimeMs=" + this.expiringTimeMs + ", bucket=" + this.bucket + ")";
    }
}
