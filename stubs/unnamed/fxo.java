// Stand-in for Dagger's InstanceFactory under its R8 name: a is OptionalProvider.create.
package unnamed;

public final class fxo {
    private fxo() {
    }

    public static <T> fxn<T> a(T instance) {
        return OptionalProvider.create(instance);
    }
}
