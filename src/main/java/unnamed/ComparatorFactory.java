package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

/**
 * The sort orders of several callers in one class, picked by id: 0 and 2 order map entries by
 * their key (index_xinfo rows by seqno), 3 orders columns and 4 indices by name. Nulls sort first.
 */
public final class ComparatorFactory implements Comparator<Object> {
    private final int id;

    public ComparatorFactory(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (id) {
            case 0:
            case 2:
                return ComparisonsKt.compareValues((Comparable) ((Map.Entry) a).getKey(), (Comparable) ((Map.Entry) b).getKey());
            case 3:
                return ComparisonsKt.compareValues(((ColumnInfo) a).name, ((ColumnInfo) b).name);
            case 4:
                return ComparisonsKt.compareValues(((IndexInfo) a).name, ((IndexInfo) b).name);
            case 6:
                return Long.compare(((BatteryEventList) a).startTimestamp, ((BatteryEventList) b).startTimestamp);
            case 7:
                return Long.compare(((ChargeRecord) a).startTimeMillis, ((ChargeRecord) b).startTimeMillis);
            case 8:
                // Unrestricted-mode reminder candidates, by descending consumed (background) power.
                return Double.compare(((BatteryStats) b).maxBgConsumePower, ((BatteryStats) a).maxBgConsumePower);
            default:
                throw new IllegalArgumentException("No sort order " + id);
        }
    }
}
