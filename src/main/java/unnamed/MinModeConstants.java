/*
 * Holds one shared ProviderFactory2, created when the class is initialised.
 */
package unnamed;

public final class MinModeConstants {

    public static final ProviderFactory2 defaultValue = new ProviderFactory2(11);
}
