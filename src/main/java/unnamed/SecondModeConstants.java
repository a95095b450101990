/*
 * Shared ComponentProvider instance created with constructor argument 0.
 */
package unnamed;

public final class SecondModeConstants {
    public static final ComponentProvider INSTANCE = new ComponentProvider(0);
}
