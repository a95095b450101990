package unnamed;

public final class ConstantHolder16 {
  /**
   * Single shared instance, created at class load with argument 16.
   */
  public static final ComponentProvider VALUE = new ComponentProvider(16);
}
