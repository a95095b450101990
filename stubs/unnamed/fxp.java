// Stand-in for Dagger's MapFactory under its R8 name: b is the factory of the empty map.
package unnamed;

import dagger.internal.Provider;

public interface fxp<T> extends Provider<T> {
    fxp b = MapFactory.EMPTY;
}
