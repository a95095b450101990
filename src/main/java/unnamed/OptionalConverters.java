/*
 * Forwards two conversions to NullableOptionals: a null Integer becomes an empty OptionalInt, and
 * any other null value an empty Optional.
 */
package unnamed;

import java.util.Optional;
import java.util.OptionalInt;

/** The name SwitchingMapper uses for NullableOptionals' column-to-Optional conversions. */
public final class OptionalConverters {
    private OptionalConverters() {}

    public static OptionalInt toOptionalInt(Integer value) {
        return NullableOptionals.toOptionalInt(value);
    }

    public static Optional toOptional(Object value) {
        return NullableOptionals.toOptional(value);
    }
}
