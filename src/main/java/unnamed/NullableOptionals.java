package unnamed;

import java.util.Optional;
import java.util.OptionalInt;

/** Conversions between the Optional fields of the entities and the nullable values of their columns. */
public final class NullableOptionals {
    private NullableOptionals() {
    }

    public static Integer toNullableInt(OptionalInt value) {
        return value.isPresent() ? Integer.valueOf(value.getAsInt()) : null;
    }

    public static Long toNullableLong(Optional value) {
        return (Long) value.orElse(null);
    }

    public static Optional toOptional(Object value) {
        return Optional.ofNullable(value);
    }

    public static OptionalInt toOptionalInt(Integer value) {
        return value == null ? OptionalInt.empty() : OptionalInt.of(value);
    }
}
