/*
 * Orders AppBucketEntry objects by ascending bucket, then by the value read from values.f(0),
 * larger first, with a missing scores message treated as EmptyMessage.DEFAULT_INSTANCE. Passing
 * b's value before a's is what reverses that second order.
 */
package unnamed;

import java.util.Comparator;

final class SnapshotComparator
    implements Comparator {
  public SnapshotComparator() {}

  @Override
  public final int compare(Object obj1, Object obj2) {
    AppBucketEntry a = (AppBucketEntry)obj1;
    AppBucketEntry b = (AppBucketEntry)obj2;
    int result = Integer.compare(a.bucket, b.bucket);
    if (result == 0) {
      EmptyMessage mb = b.scores == null ? EmptyMessage.DEFAULT_INSTANCE : b.scores;
      EmptyMessage ma = a.scores == null ? EmptyMessage.DEFAULT_INSTANCE : a.scores;
      result = Float.compare(mb.values.f(0), ma.values.f(0));
    }
    return result;
  }
}
