/*
 * Holds one shared ComponentProvider built with 13, created at class initialization.
 */
package unnamed;

public final class MemoryConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(13);
}
