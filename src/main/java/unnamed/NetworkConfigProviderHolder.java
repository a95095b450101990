/*
 * Holds one shared ComponentProvider built with 14, created at class initialization.
 */
package unnamed;

public final class NetworkConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(14);
}
