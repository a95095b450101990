/*
 * Holds one static InstanceFactory, built with 10, shared by all code that uses this class.
 */
package unnamed;

public final class SharedCacheRegistry {
    public static final InstanceFactory cache = new InstanceFactory(10);
}
