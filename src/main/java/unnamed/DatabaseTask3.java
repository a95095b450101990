/*
 * Function1 whose invoke behaviour is picked by the integer fixed at construction. Ids 0–3 and 6–9
 * run fixed SQL against the argument and return null, an entity, a list or a Long. Ids 10–17
 * convert, cast or filter the argument. Each SQL branch closes the object returned for its query
 * in a finally block, so it is released even when reading throws. Ids 4 and 5, and any id outside
 * 0–17, fall through to the default branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class DatabaseTask3 implements Function1 {
    /**
     * This is the only state an instance holds, so a given instance always performs the same
     * operation.
     */
    private final int functionId;

    public DatabaseTask3(int i) {
        this.functionId = i;
    }

    // Each functionId selects an unrelated function body.
    @Override
    public final Object invoke(Object obj) {
        int id = this.functionId;
        // Stays null for id 3 when the query produces no row.
        Object result = null;
        boolean matches = false;
        // Returned as 0 by ids 7 and 8 when no row comes back.
        long value = 0;
        switch (id) {
            case 0:
                // Ids 0, 1, 2 and 9 each empty one whole table and return null.
                akj deleteResourceHolders = ((alb) obj).a("DELETE FROM resource_holder");
                try {
                    deleteResourceHolders.m();
                    return null;
                } finally {
                    deleteResourceHolders.close();
                }
            case 1:
                akj deletePowerData = ((alb) obj).a("DELETE FROM power_data");
                try {
                    deletePowerData.m();
                    return null;
                } finally {
                    deletePowerData.close();
                }
            case 2:
                akj deleteRuleEvalStates = ((alb) obj).a("DELETE FROM rule_eval_state");
                try {
                    deleteRuleEvalStates.m();
                    return null;
                } finally {
                    deleteRuleEvalStates.close();
                }
            case 3:
                // LAG over timestamp order compares each row with the one before it. is_changed is
                // true when is_charging differs from that row, or when there is no earlier row.
                // The outer query keeps the newest such row, which is where the current charging
                // run began. For example, rows t=1 not charging, t=2 not charging, t=3 charging
                // and t=4 charging mark t=1 and t=3, so the t=3 row is returned.
                akj lastChargingChange = ((alb) obj).a("\n      SELECT * FROM (\n        SELECT *,\n          (\n            LAG(is_charging) OVER win1 <> is_charging OR\n            LAG(is_charging) OVER win1 is null\n          ) as is_changed\n        FROM power_brain_entity\n        WINDOW win1 AS (ORDER BY timestamp_millis ROWS BETWEEN 1 PRECEDING AND CURRENT ROW)\n      ) WHERE is_changed = True ORDER BY timestamp_millis DESC LIMIT 1\n    ");
                try {
                    // Column positions are looked up by name once, before reading, so the code
                    // does not depend on the order of the table's columns.
                    int idIndex = xo.i(lastChargingChange, "_id");
                    int timestampIndex = xo.i(lastChargingChange, "timestamp_millis");
                    int reasonIndex = xo.i(lastChargingChange, "activation_reason");
                    int activeIndex = xo.i(lastChargingChange, "active");
                    int chargingIndex = xo.i(lastChargingChange, "is_charging");
                    int levelIndex = xo.i(lastChargingChange, "battery_level");
                    int saverStateIndex = xo.i(lastChargingChange, "battery_saver_state");
                    int extremeSaverIndex = xo.i(lastChargingChange, "is_extreme_battery_saver_on");
                    int capacityIndex = xo.i(lastChargingChange, "remaining_capacity_mah");
                    // Only one row is read; the LIMIT 1 already caps the result at one.
                    if (lastChargingChange.m()) {
                        // Only the id may become a null Long; every other column is read straight
                        // as a number.
                        Long rowId = lastChargingChange.l(idIndex) ? null : Long.valueOf(lastChargingChange.c(idIndex));
                        long timestamp = lastChargingChange.c(timestampIndex);
                        // The (int) casts keep only the low 32 bits of each long column value.
                        int activationReason = (int) lastChargingChange.c(reasonIndex);
                        int active = (int) lastChargingChange.c(activeIndex);
                        int isCharging = (int) lastChargingChange.c(chargingIndex);
                        int batteryLevel = (int) lastChargingChange.c(levelIndex);
                        int batterySaverState = (int) lastChargingChange.c(saverStateIndex);
                        int extremeSaverOn = (int) lastChargingChange.c(extremeSaverIndex);
                        long remainingCapacity = lastChargingChange.c(capacityIndex);
                        result = new PowerBrainEntity(rowId, timestamp, activationReason, active, isCharging, batteryLevel, batterySaverState, extremeSaverOn, remainingCapacity);
                    }
                    return result;
                } finally {
                    lastChargingChange.close();
                }
            case 6:
                akj selectCache = ((alb) obj).a("SELECT * FROM app_usage_stats_cache");
                try {
                    int packageIndex = xo.i(selectCache, "packageName");
                    int launchIndex = xo.i(selectCache, "launchTimestamps");
                    int startIndex = xo.i(selectCache, "cacheRecordStartTimeMillis");
                    int endIndex = xo.i(selectCache, "cacheRecordEndTimeMillis");
                    int updatedIndex = xo.i(selectCache, "lastUpdatedMillis");
                    // A table with no rows yields an empty list, not null.
                    ArrayList entities = new ArrayList();
                    while (selectCache.m()) {
                        String packageName = selectCache.l(packageIndex) ? null : selectCache.e(packageIndex);
                        // Launch times are stored as one byte column and converted to an
                        // ImmutableList of longs by MddUtils.bytesToLongs.
                        ImmutableList launchTimestamps = MddUtils.bytesToLongs(selectCache.l(launchIndex) ? null : selectCache.n(launchIndex));
                        long startTime = selectCache.c(startIndex);
                        long endTime = selectCache.c(endIndex);
                        entities.add(new AppUsageStatsEntity(packageName, launchTimestamps, startTime, endTime, selectCache.c(updatedIndex)));
                    }
                    return entities;
                } finally {
                    selectCache.close();
                }
            case 7:
                // Ids 7 and 8 together give the time span the cache covers: the latest record end
                // and the earliest record start.
                akj maxEnd = ((alb) obj).a("SELECT MAX(cacheRecordEndTimeMillis) FROM app_usage_stats_cache");
                try {
                    if (maxEnd.m()) {
                        value = maxEnd.c(0);
                    }
                    return Long.valueOf(value);
                } finally {
                    maxEnd.close();
                }
            case 8:
                akj minStart = ((alb) obj).a("SELECT MIN(cacheRecordStartTimeMillis) FROM app_usage_stats_cache");
                try {
                    if (minStart.m()) {
                        value = minStart.c(0);
                    }
                    return Long.valueOf(value);
                } finally {
                    minStart.close();
                }
            case 9:
                akj deleteCache = ((alb) obj).a("DELETE FROM app_usage_stats_cache");
                try {
                    deleteCache.m();
                    return null;
                } finally {
                    deleteCache.close();
                }
            case 10:
                // getClass() serves as a null check, so a null argument throws
                // NullPointerException before kl.b() is reached.
                obj.getClass();
                return kl.b();
            case 11:
                hcm element = (hcm) obj;
                element.getClass();
                return element.a();
            case 12:
                // Ids 12 and 17 both return the argument unchanged.
                return obj;
            case 13:
                // Id 13 accepts any argument, null included, and reports whether it is null.
                return Boolean.valueOf(obj == null);
            case 14:
                String text = (String) obj;
                // The cast and the null check make a non-String argument or a null argument fail
                // here instead of later.
                text.getClass();
                return text;
            case 15:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                // Id 15 returns the context element only when it is a CoroutineDispatcher; any
                // other element gives null.
                if (contextElement instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) contextElement;
                }
                return null;
            case 16:
                CoroutineContext.Element otherElement = (CoroutineContext.Element) obj;
                // ExecutorCoroutineDispatcher is a subclass of CoroutineDispatcher, so a plain
                // dispatcher passes id 15 but gives null here.
                if (otherElement instanceof ExecutorCoroutineDispatcher) {
                    return (ExecutorCoroutineDispatcher) otherElement;
                }
                return null;
            case 17:
                return obj;
            default:
                // The argument must be a Throwable or the cast throws ClassCastException; this
                // branch always returns null.
                Throwable throwable = (Throwable) obj;
                int marker = hls.a;
                return null;
        }
    }
}
