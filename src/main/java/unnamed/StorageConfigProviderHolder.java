/*
 * Holds one shared ComponentProvider built with 15, created at class initialization.
 */
package unnamed;

public final class StorageConfigProviderHolder {
  public static final ComponentProvider VALUE = new ComponentProvider(15);
}
