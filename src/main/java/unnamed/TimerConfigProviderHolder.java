/*
 * Holds one shared ComponentProvider built with 16, created at class initialization.
 */
package unnamed;

public final class TimerConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(16);
}
