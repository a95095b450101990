/*
 * Holds one shared ComponentProvider created with the argument 11.
 */
package unnamed;

public final class ServiceConstants {
    public static final ComponentProvider capacity = new ComponentProvider(11);
}
