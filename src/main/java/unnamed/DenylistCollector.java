/*
 * Adds each package name whose standby bucket value exceeds a threshold to a caller-owned list,
 * skipping excluded packages.
 */
package unnamed;


import java.util.List;
import java.util.function.BiConsumer;

public final class DenylistCollector implements BiConsumer {
  public final List excludedPackages;
  public final List denylist;

  public DenylistCollector(List excludedPackages, List denylist) {
    this.excludedPackages = excludedPackages;
    this.denylist = denylist;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    String key = (String) obj;
    // The threshold is read on every call: with a threshold of 30, a value of 40 adds the package
    // unless it is excluded, while 30 does not.
    boolean isPackageConsidered =
        ((Integer) obj2).intValue() > DataSaver.getDenylistStandbyBucketThreshold()
            && (excludedPackages == null || !excludedPackages.contains(key));
    if (isPackageConsidered) {
      denylist.add(key);
    }
  }

  public final BiConsumer andThen(BiConsumer after) {
    return BiConsumer.super.andThen(after);
  }
}
