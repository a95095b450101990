// Stand-in for Dagger's Provider under its R8 name, joined to the canonical Provider: b() is get().
package unnamed;

import dagger.internal.Provider;

public interface fxr<T> extends Provider<T> {
    default T b() {
        return get();
    }
}
