/*
 * Holds one shared ProviderFactory2 instance, built with argument 0.
 */
package unnamed;

public final class LoggerProviders {
    public static final ProviderFactory2 FIRST_PROVIDER = new ProviderFactory2(0);
}
