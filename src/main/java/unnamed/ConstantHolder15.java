package unnamed;

public final class ConstantHolder15 {
  /**
   * Single shared instance, created at class load with argument 15.
   */
  public static final ComponentProvider VALUE = new ComponentProvider(15);
}
