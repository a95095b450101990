/*
 * Holds one shared ComponentProvider built with 12, created at class initialization.
 */
package unnamed;

public final class CrashConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(12);
}
