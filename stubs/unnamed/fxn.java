// Stand-in for Dagger's Factory under its R8 name.
package unnamed;

public interface fxn<T> extends fxr<T> {
}
