/*
 * Runs one database operation, chosen by an integer code, against a cutoff time. Codes 0, 1, 4 to
 * 9, 11, 12 and 15 delete rows at or before the cutoff. Codes 16 to 19 and every other value
 * delete rows strictly before it. Codes 2, 3, 10, 13 and 14 read rows and turn them into entity
 * objects. invoke receives the connection, compiles a statement, binds the cutoff, steps it and
 * closes it in a finally block. Both values are fixed at construction, so one instance always
 * performs the same operation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * As a Function1, its single entry point is invoke. invoke takes the connection as an untyped
 * argument and returns a list for the read codes and null or Unit.INSTANCE for the deletes.
 */
public class ClearAndQueryDataTask implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 19 each have their own statement, and every other
     * value, negative ones included, falls through to the power_brain_entity delete.
     */
    private final int queryType;

    /**
     * Bound as the only parameter in every branch except code 3, where it is the third of three.
     * Its unit has to match the column it is compared with, and that column differs by table:
     * timestamp, timestampMs, startTimestamp, queryTimeMs or timestamp_millis.
     */
    public final long cutoffTimestamp;

    /**
     * The cutoff comes first and the code second, the reverse of the field order above, so callers
     * passing two numbers must keep this order.
     */
    public ClearAndQueryDataTask(long cutoffTimestamp, int queryType) {
        
        this.queryType = queryType;
        this.cutoffTimestamp = cutoffTimestamp;
    }

    /**
     * 执行操作
     * 
     * @param SQLiteDatabase 数据库连接对象，用于执行 SQL 操作。
     * @return 操作结果：查询返回结果列表，删除返回 null 或 Unit。
     */
    @Override
    public final Object invoke(Object SQLiteDatabase) {
        // Each branch casts the argument to Database, so passing anything else fails with
        // ClassCastException before any SQL runs.
        switch (this.queryType) {
            case 0: {
                // 编译 SQL 语句
                SqlStatement statement = ((Database)SQLiteDatabase).compileStatement("DELETE FROM AppWakeLockData WHERE timestamp <= ?");
                // compileStatement sits outside the try, so a failed compile leaves nothing to
                // close. Once the statement is compiled, the finally block closes it even when
                // binding or stepping throws.
                try {
                    // 绑定时间戳参数
                    statement.bindLong(1, this.cutoffTimestamp);
                    // 执行 SQL 语句
                    statement.step();
                    // One step runs the DELETE; its boolean result is ignored because a delete
                    // yields no rows. This branch returns null, not Unit.
                    return null;
                } finally {
                    // 无论是否成功，都要关闭语句
                    statement.close();
                }
            }
            // Same shape as code 0 but on AppThermal, and this branch returns Unit.INSTANCE.
            case 1: {
                // 定义SQL语句，用于删除指定时间戳之前的数据
                String sql = "DELETE FROM AppThermal WHERE timestamp <= ?";
                // 编译SQL语句
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    // 绑定时间戳作为查询参数
                    statement.bindLong(1, this.cutoffTimestamp);
                    // 执行SQL语句
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    // 关闭语句，释放资源
                    statement.close();
                }
            }
            // Reads AppWakeLockData rows at or after the cutoff, newest first. With rows at 900,
            // 1000 and 1500 and a cutoff of 1000, it returns the 1500 row, then the 1000 row. Code
            // 0 with the same cutoff would delete the 900 and 1000 rows, so the boundary row falls
            // under both.
            case 2: {
                String sql = "SELECT * FROM AppWakeLockData WHERE timestamp >= ? ORDER BY timestamp DESC";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    // Column positions are looked up by name once, before the loop. Each row is
                    // then read by index, so the mapping does not depend on the column order
                    // SELECT * produces.
                    int columnIndex = ChangeCounter.getColumnIndex(statement, "id");
                    int _cursorIndexOfTimestamp = ChangeCounter.getColumnIndex(statement, "timestamp");
                    int _cursorIndexOfUid = ChangeCounter.getColumnIndex(statement, "uid");
                    int _cursorIndexOfIsAggregated = ChangeCounter.getColumnIndex(statement, "isAggregated");
                    int _cursorIndexOfAppWakeLock = ChangeCounter.getColumnIndex(statement, "appWakeLock");
                    // Starts empty, so when no rows match the result is an empty list, never null.
                    ArrayList<AppWakeLockDataEntity> resultList = new ArrayList<>();
                    // step returns true while another row is available; each pass builds one
                    // entity from the current row.
                    while (statement.step()) {
                        long id = statement.getLong(columnIndex);
                        long timestamp = statement.getLong(_cursorIndexOfTimestamp);
                        // The stored integer is narrowed with a cast, keeping only its low 32
                        // bits.
                        int uid = (int) statement.getLong(_cursorIndexOfUid);
                        // Any nonzero stored value reads as true, matching the 1 or 0 the insert
                        // adapter writes.
                        boolean isAggregated = (int) statement.getLong(_cursorIndexOfIsAggregated) != 0;
                        // Read without an isNull check, unlike the package name in codes 10, 13
                        // and 14.
                        String appWakeLock = statement.getString(_cursorIndexOfAppWakeLock);
                        AppWakeLockDataEntity entity = new AppWakeLockDataEntity(id, timestamp, uid, isAggregated, appWakeLock);
                        resultList.add(entity);
                    }
                    // The list is complete when it is returned, and the finally block closes the
                    // statement only after the last row has been copied out.
                    return resultList;
                } finally {
                    statement.close();
                }
            }
            // Returns every aggregated row that shares the latest aggregated timestamp at or
            // before the cutoff. For aggregated rows at 100, 200, 200 and 300 and a cutoff of 250,
            // the subquery gives 200 and both 200 rows come back. If no aggregated row is that
            // old, MAX yields NULL, the equality never holds and the list is empty.
            case 3: {
                String sql = "SELECT * FROM AppWakeLockData WHERE isAggregated == ? AND timestamp = (SELECT MAX(timestamp) FROM AppWakeLockData WHERE isAggregated == ? AND timestamp <= ?)";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    // The aggregated flag is bound as 1 twice, once for the outer filter and once
                    // inside the subquery, so a non-aggregated row never qualifies at either
                    // level. The cutoff takes the third placeholder.
                    statement.bindLong(1, 1L);
                    statement.bindLong(2, 1L);
                    statement.bindLong(3, this.cutoffTimestamp);
                    int columnIndex = ChangeCounter.getColumnIndex(statement, "id");
                    int _cursorIndexOfTimestamp = ChangeCounter.getColumnIndex(statement, "timestamp");
                    int _cursorIndexOfUid = ChangeCounter.getColumnIndex(statement, "uid");
                    int _cursorIndexOfIsAggregated = ChangeCounter.getColumnIndex(statement, "isAggregated");
                    int _cursorIndexOfAppWakeLock = ChangeCounter.getColumnIndex(statement, "appWakeLock");
                    ArrayList<AppWakeLockDataEntity> resultList = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(columnIndex);
                        long timestamp = statement.getLong(_cursorIndexOfTimestamp);
                        int uid = (int) statement.getLong(_cursorIndexOfUid);
                        boolean isAggregated = (int) statement.getLong(_cursorIndexOfIsAggregated) != 0;
                        String appWakeLock = statement.getString(_cursorIndexOfAppWakeLock);
                        AppWakeLockDataEntity entity = new AppWakeLockDataEntity(id, timestamp, uid, isAggregated, appWakeLock);
                        resultList.add(entity);
                    }
                    return resultList;
                } finally {
                    statement.close();
                }
            }
            // Compares against timestampMs instead of timestamp, deleting rows at or before the
            // cutoff and returning Unit.INSTANCE.
            case 4: {
                String sql = "DELETE FROM DeviceHealthLeversEvent WHERE timestampMs <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            // Temperature rows at or before the cutoff are deleted; returns Unit.INSTANCE.
            case 5: {
                String sql = "DELETE FROM Temperature WHERE timestamp <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            // ThermalEventHistory rows at or before the cutoff are deleted; returns Unit.INSTANCE.
            case 6: {
                String sql = "DELETE FROM ThermalEventHistory WHERE timestamp <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            // Rows are chosen by startTimestamp alone, at or before the cutoff.
            case 7: {
                String sql = "DELETE FROM ThermalTierHistory WHERE startTimestamp <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            // BrightnessDetectionResult rows at or before the cutoff are deleted, and this branch
            // returns null.
            case 8: {
                String sql = "DELETE FROM BrightnessDetectionResult WHERE timestamp <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Same as code 8, but for ScreenTimeoutDetectionResult.
            case 9: {
                String sql = "DELETE FROM ScreenTimeoutDetectionResult WHERE timestamp <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Reads WakeLockBackgroundDurationAnomalyEntity rows whose queryTimeMs is at or after
            // the cutoff. They are ordered by id, highest first, not by queryTimeMs.
            case 10: {
                String sql = "SELECT * FROM WakeLockBackgroundDurationAnomalyEntity WHERE queryTimeMs >= ? ORDER BY id DESC";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    // Twelve column positions are resolved by name before the loop. Each row is
                    // read through them in constructor argument order.
                    int columnIndex = ChangeCounter.getColumnIndex(statement, "id");
                    int _cursorIndexOfQueryTimeMs = ChangeCounter.getColumnIndex(statement, "queryTimeMs");
                    int _cursorIndexOfSessionId = ChangeCounter.getColumnIndex(statement, "sessionId");
                    int _cursorIndexOfEventId = ChangeCounter.getColumnIndex(statement, "eventId");
                    int _cursorIndexOfBatteryLevel = ChangeCounter.getColumnIndex(statement, "batteryLevel");
                    int _cursorIndexOfIsMittdMeet = ChangeCounter.getColumnIndex(statement, "isMittdMeet");
                    int _cursorIndexOfIsMittdReliable = ChangeCounter.getColumnIndex(statement, "isMittdReliable");
                    int _cursorIndexOfUid = ChangeCounter.getColumnIndex(statement, "uid");
                    int _cursorIndexOfPackageName = ChangeCounter.getColumnIndex(statement, "packageName");
                    int _cursorIndexOfWakeLockName = ChangeCounter.getColumnIndex(statement, "wakeLockName");
                    int _cursorIndexOfBackgroundHoldingDurationMs = ChangeCounter.getColumnIndex(statement, "backgroundHoldingDurationMs");
                    int _cursorIndexOfTotalHoldingDurationMs = ChangeCounter.getColumnIndex(statement, "totalHoldingDurationMs");
                    ArrayList<WakeLockBackgroundDurationAnomalyEntity> resultList = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(columnIndex);
                        long queryTimeMs = statement.getLong(_cursorIndexOfQueryTimeMs);
                        String sessionId = statement.getString(_cursorIndexOfSessionId);
                        String eventId = statement.getString(_cursorIndexOfEventId);
                        // batteryLevel is narrowed to int; the two flags after it follow the
                        // nonzero-is-true rule.
                        int batteryLevel = (int) statement.getLong(_cursorIndexOfBatteryLevel);
                        boolean isMittdMeet = (int) statement.getLong(_cursorIndexOfIsMittdMeet) != 0;
                        boolean isMittdReliable = (int) statement.getLong(_cursorIndexOfIsMittdReliable) != 0;
                        // uid stays a long here, unlike the int cast used for AppWakeLockData.
                        long uid = statement.getLong(_cursorIndexOfUid);
                        // packageName is the one column checked with isNull, so a NULL cell
                        // becomes a Java null without passing through getString.
                        String packageName = statement.isNull(_cursorIndexOfPackageName) ? null : statement.getString(_cursorIndexOfPackageName);
                        String wakeLockName = statement.getString(_cursorIndexOfWakeLockName);
                        long backgroundHoldingDurationMs = statement.getLong(_cursorIndexOfBackgroundHoldingDurationMs);
                        long totalHoldingDurationMs = statement.getLong(_cursorIndexOfTotalHoldingDurationMs);
                        // The constructor takes its values by position, and the two duration longs
                        // share a type, so nothing but this call keeps them in the right order.
                        WakeLockBackgroundDurationAnomalyEntity entity = new WakeLockBackgroundDurationAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, isMittdMeet, isMittdReliable, uid, packageName, wakeLockName, backgroundHoldingDurationMs, totalHoldingDurationMs);
                        resultList.add(entity);
                    }
                    return resultList;
                } finally {
                    statement.close();
                }
            }
            // Deletes the rows code 10 reads once they are at or before the cutoff. A row exactly
            // at the cutoff is both returned by code 10 and removed here.
            case 11: {
                String sql = "DELETE FROM WakeLockBackgroundDurationAnomalyEntity WHERE queryTimeMs <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Deletes WakeLockBackgroundHoldRatioAnomalyEntity rows at or before the cutoff; code
            // 13 reads this table.
            case 12: {
                String sql = "DELETE FROM WakeLockBackgroundHoldRatioAnomalyEntity WHERE queryTimeMs <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Reads hold-ratio anomalies at or after the cutoff, highest id first. The mapping
            // matches code 10, except that intervalMs and two duration differences take the place
            // of the wake-lock name and the holding durations.
            case 13: {
                String sql = "SELECT * FROM WakeLockBackgroundHoldRatioAnomalyEntity WHERE queryTimeMs >= ? ORDER BY id DESC";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    int columnIndex = ChangeCounter.getColumnIndex(statement, "id");
                    int _cursorIndexOfQueryTimeMs = ChangeCounter.getColumnIndex(statement, "queryTimeMs");
                    int _cursorIndexOfSessionId = ChangeCounter.getColumnIndex(statement, "sessionId");
                    int _cursorIndexOfEventId = ChangeCounter.getColumnIndex(statement, "eventId");
                    int _cursorIndexOfBatteryLevel = ChangeCounter.getColumnIndex(statement, "batteryLevel");
                    int _cursorIndexOfIsMittdMeet = ChangeCounter.getColumnIndex(statement, "isMittdMeet");
                    int _cursorIndexOfIsMittdReliable = ChangeCounter.getColumnIndex(statement, "isMittdReliable");
                    int _cursorIndexOfUid = ChangeCounter.getColumnIndex(statement, "uid");
                    int _cursorIndexOfPackageName = ChangeCounter.getColumnIndex(statement, "packageName");
                    int _cursorIndexOfIntervalMs = ChangeCounter.getColumnIndex(statement, "intervalMs");
                    int _cursorIndexOfBackgroundDurationDiffMs = ChangeCounter.getColumnIndex(statement, "backgroundDurationDiffMs");
                    int _cursorIndexOfTotalDurationDiffMs = ChangeCounter.getColumnIndex(statement, "totalDurationDiffMs");
                    ArrayList<WakeLockBackgroundHoldRatioAnomalyEntity> resultList = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(columnIndex);
                        long queryTimeMs = statement.getLong(_cursorIndexOfQueryTimeMs);
                        String sessionId = statement.getString(_cursorIndexOfSessionId);
                        String eventId = statement.getString(_cursorIndexOfEventId);
                        int batteryLevel = (int) statement.getLong(_cursorIndexOfBatteryLevel);
                        boolean isMittdMeet = (int) statement.getLong(_cursorIndexOfIsMittdMeet) != 0;
                        boolean isMittdReliable = (int) statement.getLong(_cursorIndexOfIsMittdReliable) != 0;
                        long uid = statement.getLong(_cursorIndexOfUid);
                        // Nullable as in code 10; every other text column is read directly.
                        String packageName = statement.isNull(_cursorIndexOfPackageName) ? null : statement.getString(_cursorIndexOfPackageName);
                        long intervalMs = statement.getLong(_cursorIndexOfIntervalMs);
                        long backgroundDurationDiffMs = statement.getLong(_cursorIndexOfBackgroundDurationDiffMs);
                        long totalDurationDiffMs = statement.getLong(_cursorIndexOfTotalDurationDiffMs);
                        WakeLockBackgroundHoldRatioAnomalyEntity entity = new WakeLockBackgroundHoldRatioAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, isMittdMeet, isMittdReliable, uid, packageName, intervalMs, backgroundDurationDiffMs, totalDurationDiffMs);
                        resultList.add(entity);
                    }
                    return resultList;
                } finally {
                    statement.close();
                }
            }
            // Same column mapping as code 13, but on WakeLockTotalHoldRatioAnomalyEntity, building
            // objects of that type.
            case 14: {
                String sql = "SELECT * FROM WakeLockTotalHoldRatioAnomalyEntity WHERE queryTimeMs >= ? ORDER BY id DESC";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    int columnIndex = ChangeCounter.getColumnIndex(statement, "id");
                    int _cursorIndexOfQueryTimeMs = ChangeCounter.getColumnIndex(statement, "queryTimeMs");
                    int _cursorIndexOfSessionId = ChangeCounter.getColumnIndex(statement, "sessionId");
                    int _cursorIndexOfEventId = ChangeCounter.getColumnIndex(statement, "eventId");
                    int _cursorIndexOfBatteryLevel = ChangeCounter.getColumnIndex(statement, "batteryLevel");
                    int _cursorIndexOfIsMittdMeet = ChangeCounter.getColumnIndex(statement, "isMittdMeet");
                    int _cursorIndexOfIsMittdReliable = ChangeCounter.getColumnIndex(statement, "isMittdReliable");
                    int _cursorIndexOfUid = ChangeCounter.getColumnIndex(statement, "uid");
                    int _cursorIndexOfPackageName = ChangeCounter.getColumnIndex(statement, "packageName");
                    int _cursorIndexOfIntervalMs = ChangeCounter.getColumnIndex(statement, "intervalMs");
                    int _cursorIndexOfBackgroundDurationDiffMs = ChangeCounter.getColumnIndex(statement, "backgroundDurationDiffMs");
                    int _cursorIndexOfTotalDurationDiffMs = ChangeCounter.getColumnIndex(statement, "totalDurationDiffMs");
                    ArrayList<WakeLockTotalHoldRatioAnomalyEntity> resultList = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(columnIndex);
                        long queryTimeMs = statement.getLong(_cursorIndexOfQueryTimeMs);
                        String sessionId = statement.getString(_cursorIndexOfSessionId);
                        String eventId = statement.getString(_cursorIndexOfEventId);
                        int batteryLevel = (int) statement.getLong(_cursorIndexOfBatteryLevel);
                        boolean isMittdMeet = (int) statement.getLong(_cursorIndexOfIsMittdMeet) != 0;
                        boolean isMittdReliable = (int) statement.getLong(_cursorIndexOfIsMittdReliable) != 0;
                        long uid = statement.getLong(_cursorIndexOfUid);
                        String packageName = statement.isNull(_cursorIndexOfPackageName) ? null : statement.getString(_cursorIndexOfPackageName);
                        long intervalMs = statement.getLong(_cursorIndexOfIntervalMs);
                        long backgroundDurationDiffMs = statement.getLong(_cursorIndexOfBackgroundDurationDiffMs);
                        long totalDurationDiffMs = statement.getLong(_cursorIndexOfTotalDurationDiffMs);
                        WakeLockTotalHoldRatioAnomalyEntity entity = new WakeLockTotalHoldRatioAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, isMittdMeet, isMittdReliable, uid, packageName, intervalMs, backgroundDurationDiffMs, totalDurationDiffMs);
                        resultList.add(entity);
                    }
                    return resultList;
                } finally {
                    statement.close();
                }
            }
            // Deletes from the table code 14 reads, using the inclusive bound.
            case 15: {
                String sql = "DELETE FROM WakeLockTotalHoldRatioAnomalyEntity WHERE queryTimeMs <= ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // From here on the comparison is strict, so an airplane_events row whose
            // timestamp_millis equals the cutoff is kept. With a cutoff of 5000, a row at 5000
            // survives and one at 4999 is deleted.
            case 16: {
                String sql = "DELETE FROM airplane_events WHERE timestamp_millis < ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // dnd_events, with the strict bound on timestamp_millis.
            case 17: {
                String sql = "DELETE FROM dnd_events WHERE timestamp_millis < ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // screen_events, with the strict bound on timestamp_millis.
            case 18: {
                String sql = "DELETE FROM screen_events WHERE timestamp_millis < ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // resource_holder uses a column named timestamp, but with the same strict bound.
            case 19: {
                String sql = "DELETE FROM resource_holder WHERE timestamp < ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Every code not matched above lands here. An out-of-range value such as 20 or -1
            // therefore deletes power_brain_entity rows before the cutoff instead of failing.
            default: {
                String sql = "DELETE FROM power_brain_entity WHERE timestamp_millis < ?";
                SqlStatement statement = ((Database) SQLiteDatabase).compileStatement(sql);
                try {
                    statement.bindLong(1, this.cutoffTimestamp);
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
