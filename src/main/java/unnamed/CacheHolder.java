/*
 * Holds one shared ComponentProvider, built with argument 4 when the class initializes.
 */
package unnamed;

public final class CacheHolder {
    public static final ComponentProvider cache = new ComponentProvider(4);
}
