/*
 * Read view of one long enable value and its boolean override switch.
 */
package unnamed;

public interface WlcMppQi22Values {
  long getEnableValue();

  boolean isEnableOverride();
}
