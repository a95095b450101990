// Stand-in for Dagger's dagger.internal.Provider (javax.inject.Provider, which javax.inject serves).
package unnamed;

public interface Provider<T> extends javax.inject.Provider<T> {
}
