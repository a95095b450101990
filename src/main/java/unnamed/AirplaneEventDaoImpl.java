/*
 * Stores and reads airplane events by wrapping each operation in a task object and handing it to
 * DBUtil.runBlockingTransaction on the given database. deleteEventsBefore and insert each run one
 * task, with inserts bound through AirplaneEventInsertAdapter, while queryBuckets runs one query
 * per entry of AirplaneEventColumns.COLUMNS.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class AirplaneEventDaoImpl implements AirplaneEventDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public AirplaneEventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AirplaneEventInsertAdapter();
    }

    @Override
    public final void deleteEventsBefore(long timestampMillis) {
        ClearAndQueryDataTask action14 = new ClearAndQueryDataTask(timestampMillis, 16);
        DBUtil.runBlockingTransaction(this.database, false, true, action14);
    }

    @Override
    public final void insert(AirplaneEvent airplaneEvent) {
        // The transaction result is cast to Long and unboxed but not kept, so a null result throws
        // NullPointerException after the transaction has run.
        QueryDispatcher action2 =
                new QueryDispatcher(this, airplaneEvent, 1);
        ((Long) DBUtil.runBlockingTransaction(this.database, false,
                true, action2)).longValue();
    }

    @Override
    public final Map queryBuckets(long startMillis, long endMillis,
                                             long bucketMillis, int bucketCount, int offset) {
        String tableName;
        Iterator iterator2;
        Iterable columns = AirplaneEventColumns.COLUMNS;
        // Capacity is derived from the column count and raised to at least 16, so the two entries
        // never force a resize.
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(
                columns, 10));
        LinkedHashMap mapResult = new LinkedHashMap(
                RangesKt.coerceAtLeast(size, 16));
        iterator2 = columns.iterator();
        while (iterator2.hasNext()) {
            Object object = iterator2.next();
            Pair pair = (Pair) object;
            tableName = (String) pair.getFirst();
            int value = ((Number) pair.getSecond())
                            .intValue();
            // Each column runs its own read, passing the pair's state code (0 or 1) to
            // EventDurationQuery along with the bucket arguments, and the returned list is stored
            // under the feature name. LinkedHashMap keeps COLUMNS order, so the off entry comes
            // before the on entry.
            List list =
                    (List) DBUtil.runBlockingTransaction(this.database, true,
                            false, new EventDurationQuery(bucketCount, offset, bucketMillis, endMillis,
                                    startMillis, value, 1));
            Pair pair2 = new Pair(tableName, list);
            mapResult.put(pair2.getFirst(), pair2.getSecond());
        }

        return mapResult;
    }
}
