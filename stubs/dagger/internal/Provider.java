// Stand-in for Dagger's dagger.internal.Provider: a javax.inject.Provider (javax.inject is served).
package dagger.internal;

public interface Provider<T> extends javax.inject.Provider<T> {
}
