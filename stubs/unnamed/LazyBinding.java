// Stand-in for Dagger's dagger.Lazy: a value computed on the first get() and kept.
package unnamed;

public interface LazyBinding<T> {
    T get();
}
