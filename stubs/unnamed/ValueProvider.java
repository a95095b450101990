// Stand-in for Guava's Supplier under another name: joined to ConfigProvider, the canonical Supplier.
package unnamed;

public interface ValueProvider<T> extends ConfigProvider<T> {
}
