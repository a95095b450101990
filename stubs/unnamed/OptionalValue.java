// Stand-in for Guava's Optional: an immutable holder of a non-null value or of nothing.
package unnamed;

import java.io.Serializable;
import java.util.function.Function;

public abstract class OptionalValue<T> implements Serializable {

    public static <T> OptionalValue<T> of(T value) {
        return new PresentValue<>(value);
    }

    public abstract boolean isPresent();

    /** Throws IllegalStateException when absent. */
    public abstract T get();

    public abstract T or(T defaultValue);

    public abstract T orNull();

    public abstract <V> OptionalValue<V> transform(Function<? super T, V> function);

    public final T value() {
        return get();
    }
}
