/*
 * Supplies a current time in milliseconds through a single call.
 */
package unnamed;

public interface MillisSource {
  long getMillis();

}
