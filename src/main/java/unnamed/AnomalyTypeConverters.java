package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.Set;

/** The power anomaly database's column converters under the name DatabaseTask reads them by. */
public final class AnomalyTypeConverters extends EntityConverters {
    private AnomalyTypeConverters() {
    }

    /** A NULL column gives an empty Optional. */
    public static Optional<Instant> optionalInstantFromMillis(Long millis) {
        return ColumnTypeConverter.toOptionalInstant(millis);
    }

    /** Reads a reactions column written by ColumnTypeConverter.joinColumns. */
    public static Set toReactions(String column) {
        return ColumnTypeConverter.parseColumns(column);
    }
}
