/*
 * Holds one shared ComponentProvider built with 18, created at class initialization.
 */
package unnamed;

public final class JankConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(18);
}
