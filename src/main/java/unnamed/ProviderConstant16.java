/*
 * Exposes one shared ProviderFactory2 instance, built with the argument 16.
 */
package unnamed;

public final class ProviderConstant16 {
  public static final ProviderFactory2 provider = new ProviderFactory2(16);
}
