package unnamed;

public final class ConstantHolder19 {
  /**
   * Single shared instance, created at class load with argument 19.
   */
  public static final ComponentProvider VALUE = new ComponentProvider(19);
}
