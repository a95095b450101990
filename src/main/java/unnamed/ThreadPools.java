/*
 * Holds one static ComponentProvider, created at class load and shared as executor.
 */
package unnamed;

public final class ThreadPools {

    public static final ComponentProvider executor = new ComponentProvider(7);
}
