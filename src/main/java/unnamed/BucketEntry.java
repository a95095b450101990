/*
 * Immutable value holding a source, a package name, an expiry time in milliseconds and a bucket
 * for one package, with equality, hashing and text built over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class BucketEntry {

  public final String source;
  public final String packageName;
  public final long expiringTimeMs;

  public final int bucket;

  public BucketEntry(String source, String packageName, long expiringTimeMs, int bucket) {
    // getClass on each argument throws NullPointerException for a null source or packageName, and
    // hashCode relies on both being non-null.
    source.getClass();
    packageName.getClass();

    this.source = source;
    this.packageName = packageName;
    this.expiringTimeMs = expiringTimeMs;
    this.bucket = bucket;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof BucketEntry)) {
      return false;
    } else {
      BucketEntry info = (BucketEntry) obj;
      if (!Intrinsics.areEqual(source, info.source)) {
        return false;
      } else if (!Intrinsics.areEqual(packageName, info.packageName)) {
        return false;
      } else if (expiringTimeMs != info.expiringTimeMs) {
        return false;
      } else {
        return bucket == info.bucket;
      }
    }
  }

  /**
   * Combines the four fields with the usual multiply-by-31 scheme, consistent with equals.
   */
  public final int hashCode() {
    int result = source.hashCode();
    result = 31 * result + packageName.hashCode();
    result = 31 * result + Long.hashCode(expiringTimeMs);
    result = 31 * result + bucket;
    return result;
  }

  public final String toString() {
    return "AppStandbyBucketInfo(source=" + source + ", packageName=" + packageName
        + ", expiringTimeMs=" + expiringTimeMs + ", bucket=" + bucket + ")";
  }
}
