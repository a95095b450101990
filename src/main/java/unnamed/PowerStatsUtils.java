package unnamed;

import java.util.OptionalInt;
import java.util.OptionalLong;

/** Numeric values of stored power data. */
final class PowerStatsUtils {
    private PowerStatsUtils() {
    }

    /** The long value of the row's data; empty when the row holds no long value. */
    static OptionalLong rowValue(PowerDataRow row) {
        PowerData state = row.data;
        if (state == null || (state.fieldBits & 1) == 0) {
            return OptionalLong.empty();
        }
        LongStatusValue value = state.longValue == null ? LongStatusValue.DEFAULT_INSTANCE : state.longValue;
        return OptionalLong.of(value.value);
    }

    /** The value as an int; empty when it is absent or outside the int range. */
    static OptionalInt toOptionalInt(OptionalLong value) {
        if (value.isEmpty() || value.getAsLong() != (int) value.getAsLong()) {
            return OptionalInt.empty();
        }
        return OptionalInt.of((int) value.getAsLong());
    }
}
