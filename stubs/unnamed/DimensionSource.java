// Stand-in for Guava's Supplier under another name (the fallback of a dimension lookup): joined to
// ConfigProvider, the canonical Supplier.
package unnamed;

public interface DimensionSource<T> extends ConfigProvider<T> {
}
