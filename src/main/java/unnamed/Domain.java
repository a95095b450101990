/*
 * Enumerates ten domains, each paired with a lowercase, human-readable label string exposed
 * through label.
 */
package unnamed;

public enum Domain {
  DOMAIN_UNKNOWN("unknown"),
  DOMAIN_POWER("power"),
  DOMAIN_PERFORMANCE("performance"),
  DOMAIN_CHARGING("charging"),
  DOMAIN_MOBILE_DATA("mobile data"),
  DOMAIN_WIFI("wifi"),
  DOMAIN_SENSORS("sensors"),
  DOMAIN_KERNEL("kernel"),
  DOMAIN_FRAMEWORK("framework"),
  DOMAIN_APP("app");

  public final String label;

  private Domain(String label) {
    this.label = label;
  }
}
