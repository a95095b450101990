/*
 * Exposes one shared ComponentProvider instance as a static default.
 */
package unnamed;

public final class ModelConstants {
    public static final ComponentProvider DEFAULT_SETTINGS = new ComponentProvider(9);
}
