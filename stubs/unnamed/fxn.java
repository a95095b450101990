// Stand-in for Dagger's Factory under its R8 name.
package unnamed;

import dagger.internal.Provider;

public interface fxn<T> extends Provider<T> {
}
