// Stand-in for Dagger's MapFactory under its R8 name: b is the factory of the empty map.
package unnamed;

public interface fxp<T> extends fxr<T> {
    fxp b = MapFactory.EMPTY;
}
