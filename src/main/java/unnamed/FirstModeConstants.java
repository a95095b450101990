/*
 * Shared ComponentProvider instance created with constructor argument 1.
 */
package unnamed;

public final class FirstModeConstants {
    public static final ComponentProvider INSTANCE = new ComponentProvider(1);
}
