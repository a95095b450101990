package unnamed;

import java.util.List;

/**
 * The packages anomaly detection leaves out (flag allowlist_skip_anomaly_detection), under the
 * field names the app detectors read.
 */
public final class SkipAllowlist {
  public final List<String> packages;
  public final List<String> excludedPackages;

  SkipAllowlist(AllowlistFlag flag) {
    this.packages = flag.values;
    this.excludedPackages = flag.values;
  }
}
