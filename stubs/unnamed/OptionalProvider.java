// Stand-in for Dagger's InstanceFactory: a provider of one given instance.
package unnamed;

import dagger.Lazy;
import dagger.internal.Factory;

public final class OptionalProvider<T> implements Factory<T>, Lazy<T> {
    public final T value;

    private OptionalProvider(T value) {
        this.value = value;
    }

    public static <T> OptionalProvider<T> create(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new OptionalProvider<>(instance);
    }

    public static <T> OptionalProvider<T> createNullable(T instance) {
        // Null gives a fresh provider on each call, where Dagger reuses one shared factory.
        return new OptionalProvider<>(instance);
    }

    @Override
    public T get() {
        return value;
    }
}
