/*
 * Writes rows to dnd_events through DndEventInsertAdapter using a type-0 QueryDispatcher, deletes
 * old rows with a ClearAndQueryDataTask, and answers bucket queries with one EventDurationQuery
 * per pair in ColumnDefaults.defaults. Every operation is a blocking call on the one RoomDatabase
 * given to the constructor.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class DndEventDao implements BatteryEventDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    @Override
    public final void deleteEventsBefore(long j) {
        ClearAndQueryDataTask clearAndQueryDataTask = new ClearAndQueryDataTask(j, 17);
        DBUtil.runBlockingTransaction(this.database, false, true, clearAndQueryDataTask);
    }

    @Override
    public final void insert(DndEvents dndEvents) {
        // Case 0 returns the new row id, which is unboxed here and then discarded.
        QueryDispatcher queryDispatcher = new QueryDispatcher(this, dndEvents, 0);
        ((Long) DBUtil.runBlockingTransaction(this.database, false, true, queryDispatcher)).longValue();
    }

    @Override
    public final Map queryBuckets(long j, long j2, long j3, int i, int i2) {
        Iterable iterable = ColumnDefaults.defaults;
        // Sizes the map for the number of pairs with a floor of 16; two pairs give mapCapacity 3,
        // which is then raised to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(capacity, 16));
        for (Pair pair : (Iterable<Pair>) iterable) {
            String str = (String) pair.getFirst();
            int intValue = ((Number) pair.getSecond()).intValue();
            // Reads pass true, false where the writes pass false, true; the long arguments go in
            // as j3, j2, j, and the final 0 is where this differs from the screen DAO's 2.
            List list = (List) DBUtil.runBlockingTransaction(this.database, true, false, new EventDurationQuery(i, i2, j3, j2, j, intValue, 0));
            Pair entry = new Pair(str, list);
            // Keys keep pair order; a repeated name overwrites the earlier list but keeps its
            // first position.
            linkedHashMap.put(entry.getFirst(), entry.getSecond());
        }
        return linkedHashMap;
    }

    public DndEventDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new DndEventInsertAdapter();
    }
}
