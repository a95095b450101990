/*
 * Holds one shared IndexedSupplier, created once at class load with index 14.
 */
package unnamed;

public final class SharedConstants {
    public static final IndexedSupplier DEFAULT_CONFIG = new IndexedSupplier(14);
}
