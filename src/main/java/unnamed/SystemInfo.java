/*
 * Caches the processor count at class load and reads system properties, yielding null when access
 * is denied.
 */
package unnamed;

public final class SystemInfo {
  public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

  public static final String getSystemProperty(String name) {
    try {
      return System.getProperty(name);
    } catch (SecurityException ex) {
      return null;
    }
  }
}
