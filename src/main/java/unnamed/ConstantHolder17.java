/*
 * Holds one shared ComponentProvider built with 17, created at class initialization.
 */
package unnamed;

public final class ConstantHolder17 {
  public static final ComponentProvider VALUE = new ComponentProvider(17);
}
