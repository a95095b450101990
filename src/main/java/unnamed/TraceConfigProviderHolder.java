/*
 * Holds one shared ComponentProvider built with 19, created at class initialization.
 */
package unnamed;

public final class TraceConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(19);
}
