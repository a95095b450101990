// Stand-in for Dagger's dagger.internal.Factory: a provider that the graph creates unscoped.
package dagger.internal;

public interface Factory<T> extends Provider<T> {
}
