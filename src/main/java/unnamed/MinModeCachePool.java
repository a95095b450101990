/*
 * Holds one static ComponentProvider, created when the class first loads.
 */
package unnamed;

public final class MinModeCachePool {
    public static final ComponentProvider pool = new ComponentProvider(8);
}
