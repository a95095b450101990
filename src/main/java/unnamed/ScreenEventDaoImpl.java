/*
 * Writes ScreenEvent rows to screen_events through a type-2 QueryDispatcher, prunes old rows with
 * a ClearAndQueryDataTask, and answers bucket queries with one EventDurationQuery per
 * BucketDefinitions pair. Every operation is a blocking call on the one RoomDatabase given to the
 * constructor.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class ScreenEventDaoImpl implements ScreenEventDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    @Override
    public final void deleteOlderThan(long j) {
        ClearAndQueryDataTask clearAndQueryDataTask = new ClearAndQueryDataTask(j, 18);
        DBUtil.runBlockingTransaction(this.database, false, true, clearAndQueryDataTask);
    }

    @Override
    public final void insert(ScreenEvent screenEvent) {
        // Case 2 returns the new row id, which is unboxed here and then discarded.
        QueryDispatcher queryDispatcher = new QueryDispatcher(this, screenEvent, 2);
        ((Long) DBUtil.runBlockingTransaction(this.database, false, true, queryDispatcher)).longValue();
    }

    @Override
    public final Map queryBuckets(long j, long j2, long j3, int i, int i2) {
        Iterable iterable = BucketDefinitions.bucketDefinitions;
        // BucketDefinitions has two pairs, so mapCapacity gives 3, which is raised to the floor of
        // 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(capacity, 16));
        for (Pair pair : (Iterable<Pair>) iterable) {
            String str = (String) pair.getFirst();
            int intValue = ((Number) pair.getSecond()).intValue();
            // One read per pair, two in all; the trailing 2 is where this differs from
            // DndEventDao, which passes 0.
            List list = (List) DBUtil.runBlockingTransaction(this.database, true, false, new EventDurationQuery(i, i2, j3, j2, j, intValue, 2));
            Pair entry = new Pair(str, list);
            // The result maps the screen-off and then the screen-on feature name to its list,
            // keeping that order.
            linkedHashMap.put(entry.getFirst(), entry.getSecond());
        }
        return linkedHashMap;
    }

    public ScreenEventDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ScreenEventInsertAdapter();
    }
}
