// Stand-in for Guava's Present: an Optional holding a non-null value.
package unnamed;

import java.util.Objects;
import java.util.function.Function;

public final class PresentValue<T> extends OptionalValue<T> {
    public final T instance;

    PresentValue(T instance) {
        this.instance = Objects.requireNonNull(instance);
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return instance;
    }

    @Override
    public T or(T defaultValue) {
        Objects.requireNonNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return instance;
    }

    @Override
    public T orNull() {
        return instance;
    }

    @Override
    public <V> OptionalValue<V> transform(Function<? super T, V> function) {
        V result = function.apply(instance);
        if (result == null) {
            throw new NullPointerException("the Function passed to Optional.transform() must not return null.");
        }
        return new PresentValue<>(result);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PresentValue && instance.equals(((PresentValue<?>) other).instance);
    }

    @Override
    public int hashCode() {
        return 0x598df91c + instance.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + instance + ")";
    }
}
