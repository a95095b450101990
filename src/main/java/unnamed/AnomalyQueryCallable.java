/*
 * Runs one of twenty-one fixed SQL statements against a SqliteDatabase, all filtered by one time
 * cutoff. The statements either prune or read stored wake-lock, thermal, detection and anomaly
 * records. The constructor fixes both the statement, through queryType, and the cutoff. invoke
 * then receives the database as its argument, so an instance can be handed to anything expecting a
 * Function1 over the database. Delete branches return null or Unit.INSTANCE, and select branches
 * return a new ArrayList with one entity per result row. Each branch compiles its own statement
 * and closes it in a finally block, so calls share nothing beyond the two final fields.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one statement, chosen by queryType, with cutoffTime bound as the time limit.
public final class AnomalyQueryCallable implements Function1 {
   /**
    * Picks the branch in invoke. The values 0 through 19 each select a specific statement, and any
    * other value, negative or large, falls to the default hold-ratio select.
    */
   private final int queryType;
   /**
    * Used as an inclusive upper bound by every delete, where rows at or before it are removed, and
    * by branch 3. The other selects use it as an inclusive lower bound, returning rows at or after
    * it. Being final, it cannot change after construction.
    */
   public final long cutoffTime;

   /**
    * The argument order is cutoffTime first and queryType second, the reverse of the field
    * declarations. When both arguments are int expressions, a swapped call still compiles because
    * int widens to long.
    */
   public AnomalyQueryCallable(long cutoffTime, int queryType) {
      this.queryType = queryType;
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final Object invoke(Object arg) {
      // All branches share one shape: cast, compile, supply the cutoff, run, then close in
      // finally. Only the SQL text and the mapping from row to entity differ between them.
      switch (this.queryType) {
         case 0: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // The <= makes the cutoff inclusive. With a cutoff of 1000, rows stamped 999 and 1000
             // are deleted and a row at 1001 stays.
             final String sql = "DELETE FROM AppWakeLockData WHERE timestamp <= ?";
             // Compiled before the try, so if compiling throws there is no statement to close and
             // the finally block is never entered.
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 // This branch returns null, while branches 1 and 4 to 7 return Unit.INSTANCE, so callers
                 // can't count on a non-null result.
                 return null;
             }
             finally {
                 // Runs whether the delete completes or throws, so the statement is released on
                 // every exit after it was compiled.
                 statement.close();
             }
         }
         case 1: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Same inclusive boundary as branch 0, applied to the AppThermal table's timestamp
             // column.
             final String sql = "DELETE FROM AppThermal WHERE timestamp <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return Unit.INSTANCE;
             }
             finally {
                 statement.close();
             }
         }
         case 2: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Returns rows at or after the cutoff, newest timestamp first. The >= here and the <=
             // in branch 0 overlap: with the same cutoff of 1000, a row stamped exactly 1000 is
             // both returned here and deleted by branch 0.
             final String sql = "SELECT * FROM AppWakeLockData WHERE timestamp >= ? ORDER BY timestamp DESC";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int timestampIndex = xo.i(statement, "timestamp");
                 final int uidIndex = xo.i(statement, "uid");
                 final int isAggregatedIndex = xo.i(statement, "isAggregated");
                 final int appWakeLockIndex = xo.i(statement, "appWakeLock");
                 // Stays empty when no row qualifies, so callers receive an empty list rather than
                 // null.
                 final ArrayList list = new ArrayList<AppWakeLockEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long timestamp = statement.c(timestampIndex);
                     // uid is narrowed to int in the AppWakeLockData branches, while every anomaly
                     // branch keeps uid as a long.
                     final int uid = (int)statement.c(uidIndex);
                     final int aggregatedValue = (int)statement.c(isAggregatedIndex);
                     // Any nonzero stored value maps to true. A stored 1 or 2 both give true, and
                     // only 0 gives false.
                     boolean isAggregated = true;
                     if (aggregatedValue == 0) {
                         isAggregated = false;
                     }
                     // Arguments are positional in the order id, timestamp, uid, isAggregated,
                     // appWakeLock. Reordering the entity's parameters means changing this call
                     // and the matching one in branch 3.
                     list.add((Object)new AppWakeLockEntity(id, timestamp, uid, isAggregated, statement.e(appWakeLockIndex)));
                 }
                 return list;
             }
             finally {
                 // Closing here also covers an exception thrown while rows are turned into
                 // entities. In that case the partly built list is dropped and the statement is
                 // still released.
                 statement.close();
             }
         }
         case 3: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Finds the latest aggregated snapshot at or before the cutoff. The subquery picks
             // the greatest qualifying timestamp, and the outer query returns every aggregated row
             // that shares it. With aggregated rows at 100, 200, 200 and 300 and a cutoff of 250,
             // both rows at 200 come back. If no aggregated row qualifies, MAX yields NULL, the
             // equality matches nothing, and the list is empty.
             final String sql = "SELECT * FROM AppWakeLockData WHERE isAggregated == ? AND timestamp = (SELECT MAX(timestamp) FROM AppWakeLockData WHERE isAggregated == ? AND timestamp <= ?)";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 // The two isAggregated comparisons are paired with the constant 1, so
                 // non-aggregated rows are excluded from both the subquery and the outer query.
                 // The third value is the cutoff, following the order of the ? marks in the SQL.
                 statement.h(1, 1L);
                 statement.h(2, 1L);
                 statement.h(3, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int timestampIndex = xo.i(statement, "timestamp");
                 final int uidIndex = xo.i(statement, "uid");
                 final int isAggregatedIndex = xo.i(statement, "isAggregated");
                 final int appWakeLockIndex = xo.i(statement, "appWakeLock");
                 // Can hold several entities when more than one aggregated row carries the chosen
                 // timestamp.
                 final ArrayList list = new ArrayList<AppWakeLockEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long timestamp = statement.c(timestampIndex);
                     final int uid = (int)statement.c(uidIndex);
                     final int aggregatedValue = (int)statement.c(isAggregatedIndex);
                     // Same rule as branch 2: only a stored 0 yields false.
                     boolean isAggregated = true;
                     if (aggregatedValue == 0) {
                         isAggregated = false;
                     }
                     list.add((Object)new AppWakeLockEntity(id, timestamp, uid, isAggregated, statement.e(appWakeLockIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
         case 4: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // This table's time column is timestampMs rather than timestamp. The comparison is
             // still inclusive of the cutoff.
             final String sql = "DELETE FROM DeviceHealthLeversEvent WHERE timestampMs <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return Unit.INSTANCE;
             }
             finally {
                 statement.close();
             }
         }
         case 5: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Inclusive delete on the Temperature table's timestamp column.
             final String sql = "DELETE FROM Temperature WHERE timestamp <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return Unit.INSTANCE;
             }
             finally {
                 statement.close();
             }
         }
         case 6: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Inclusive delete on ThermalEventHistory's timestamp column.
             final String sql = "DELETE FROM ThermalEventHistory WHERE timestamp <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return Unit.INSTANCE;
             }
             finally {
                 statement.close();
             }
         }
         case 7: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Only the start time is compared. A row with startTimestamp 900 is removed at a
             // cutoff of 1000, whatever its other columns hold.
             final String sql = "DELETE FROM ThermalTierHistory WHERE startTimestamp <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return Unit.INSTANCE;
             }
             finally {
                 statement.close();
             }
         }
         case 8: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Deletes by queryTimeMs, while branch 9 selects by endTimeMs. At a cutoff of 1000, a
             // row with queryTimeMs 900 and endTimeMs 1100 is deleted here even though it matches
             // branch 9's filter.
             final String sql = "DELETE FROM AppBackgroundAlwaysHighAnomalyEntity WHERE queryTimeMs <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 // Returns null, as do branches 11 to 14, 17 and 19.
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         case 9: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Returns one row per uid. In SQLite, a query with a single MAX() aggregate takes its
             // bare columns from the row holding the maximum, so each entity is that uid's row
             // with the greatest endTimeMs. The WHERE filter applies before grouping: for a uid
             // with endTimeMs 500, 700 and 900 and a cutoff of 600, only the 900 row is returned.
             // Results are ordered by endTimeMs, oldest first.
             final String sql = "SELECT *, MAX(endTimeMs) FROM AppBackgroundAlwaysHighAnomalyEntity WHERE endTimeMs >= ? GROUP BY uid ORDER BY endTimeMs";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 // The extra MAX(endTimeMs) result column gets no index here and is never passed
                 // to the entity. Only the table's own named columns are mapped.
                 final int idIndex = xo.i(statement, "id");
                 final int queryTimeMsIndex = xo.i(statement, "queryTimeMs");
                 final int sessionIdIndex = xo.i(statement, "sessionId");
                 final int eventIdIndex = xo.i(statement, "eventId");
                 final int batteryLevelIndex = xo.i(statement, "batteryLevel");
                 final int isMittdMeetIndex = xo.i(statement, "isMittdMeet");
                 final int isMittdReliableIndex = xo.i(statement, "isMittdReliable");
                 final int uidIndex = xo.i(statement, "uid");
                 final int packageNameIndex = xo.i(statement, "packageName");
                 final int userIdIndex = xo.i(statement, "userId");
                 final int startTimeMsIndex = xo.i(statement, "startTimeMs");
                 final int endTimeMsIndex = xo.i(statement, "endTimeMs");
                 final int consumePowerIndex = xo.i(statement, "consumePower");
                 final int foregroundUsageConsumePowerIndex = xo.i(statement, "foregroundUsageConsumePower");
                 final int foregroundServiceUsageConsumePowerIndex = xo.i(statement, "foregroundServiceUsageConsumePower");
                 final int backgroundUsageConsumePowerIndex = xo.i(statement, "backgroundUsageConsumePower");
                 final int foregroundUsageTimeMsIndex = xo.i(statement, "foregroundUsageTimeMs");
                 final int foregroundServiceUsageTimeMsIndex = xo.i(statement, "foregroundServiceUsageTimeMs");
                 final int backgroundUsageTimeMsIndex = xo.i(statement, "backgroundUsageTimeMs");
                 final int screenOnTimeMsIndex = xo.i(statement, "screenOnTimeMs");
                 // One entry per distinct uid that has at least one row at or after the cutoff.
                 final ArrayList list = new ArrayList<AppBackgroundAlwaysHighAnomalyEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long queryTimeMs = statement.c(queryTimeMsIndex);
                     final String sessionId = statement.e(sessionIdIndex);
                     final String eventId = statement.e(eventIdIndex);
                     final int batteryLevel = (int)statement.c(batteryLevelIndex);
                     final int mittdMeetValue = (int)statement.c(isMittdMeetIndex);
                     // isMittdMeet passes through an int: 1 for any nonzero stored value and 0
                     // otherwise. It becomes a boolean again at the constructor call, which gives
                     // the same result as testing the stored value for nonzero directly.
                     boolean isMittdReliable = true;
                     int isMittdMeet;
                     if (mittdMeetValue != 0) {
                         isMittdMeet = 1;
                     }
                     else {
                         isMittdMeet = 0;
                     }
                     // isMittdReliable starts true, and only a stored 0 clears it.
                     if ((int)statement.c(isMittdReliableIndex) == 0) {
                         isMittdReliable = false;
                     }
                     final long uid = statement.c(uidIndex);
                     String packageName;
                     // packageName is the only column given its own null branch, so it may reach
                     // the entity as null. sessionId and eventId are passed without one.
                     if (statement.l(packageNameIndex)) {
                         packageName = null;
                     }
                     else {
                         packageName = statement.e(packageNameIndex);
                     }
                     // Twenty positional arguments. The four power values and the four usage times
                     // share types, so swapping two of them would still compile, and they must
                     // stay in the entity's parameter order.
                     list.add((Object)new AppBackgroundAlwaysHighAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, (boolean)(isMittdMeet != 0), isMittdReliable, uid, packageName, statement.c(userIdIndex), statement.c(startTimeMsIndex), statement.c(endTimeMsIndex), statement.a(consumePowerIndex), statement.a(foregroundUsageConsumePowerIndex), statement.a(foregroundServiceUsageConsumePowerIndex), statement.a(backgroundUsageConsumePowerIndex), statement.c(foregroundUsageTimeMsIndex), statement.c(foregroundServiceUsageTimeMsIndex), statement.c(backgroundUsageTimeMsIndex), statement.c(screenOnTimeMsIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
         case 10: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Same latest-row-per-uid query as branch 9, run against the higher-than-usual table,
             // which adds the usualConsumePower and usualDrainRate columns.
             final String sql = "SELECT *, MAX(endTimeMs) FROM AppBackgroundHigherThanUsualAnomalyEntity WHERE endTimeMs >= ? GROUP BY uid ORDER BY endTimeMs";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int queryTimeMsIndex = xo.i(statement, "queryTimeMs");
                 final int sessionIdIndex = xo.i(statement, "sessionId");
                 final int eventIdIndex = xo.i(statement, "eventId");
                 final int batteryLevelIndex = xo.i(statement, "batteryLevel");
                 final int isMittdMeetIndex = xo.i(statement, "isMittdMeet");
                 final int isMittdReliableIndex = xo.i(statement, "isMittdReliable");
                 final int uidIndex = xo.i(statement, "uid");
                 final int packageNameIndex = xo.i(statement, "packageName");
                 final int userIdIndex = xo.i(statement, "userId");
                 final int startTimeMsIndex = xo.i(statement, "startTimeMs");
                 final int endTimeMsIndex = xo.i(statement, "endTimeMs");
                 final int consumePowerIndex = xo.i(statement, "consumePower");
                 final int foregroundUsageConsumePowerIndex = xo.i(statement, "foregroundUsageConsumePower");
                 final int foregroundServiceUsageConsumePowerIndex = xo.i(statement, "foregroundServiceUsageConsumePower");
                 final int backgroundUsageConsumePowerIndex = xo.i(statement, "backgroundUsageConsumePower");
                 final int foregroundUsageTimeMsIndex = xo.i(statement, "foregroundUsageTimeMs");
                 final int foregroundServiceUsageTimeMsIndex = xo.i(statement, "foregroundServiceUsageTimeMs");
                 final int backgroundUsageTimeMsIndex = xo.i(statement, "backgroundUsageTimeMs");
                 final int screenOnTimeMsIndex = xo.i(statement, "screenOnTimeMs");
                 // These two columns are what the branch-9 mapping lacks. Both go at the end of
                 // the constructor call.
                 final int usualConsumePowerIndex = xo.i(statement, "usualConsumePower");
                 final int usualDrainRateIndex = xo.i(statement, "usualDrainRate");
                 final ArrayList list = new ArrayList<AppBackgroundHigherThanUsualAnomalyEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long queryTimeMs = statement.c(queryTimeMsIndex);
                     final String sessionId = statement.e(sessionIdIndex);
                     final String eventId = statement.e(eventIdIndex);
                     final int batteryLevel = (int)statement.c(batteryLevelIndex);
                     final int mittdMeetValue = (int)statement.c(isMittdMeetIndex);
                     boolean isMittdReliable = true;
                     int isMittdMeet;
                     if (mittdMeetValue != 0) {
                         isMittdMeet = 1;
                     }
                     else {
                         isMittdMeet = 0;
                     }
                     if ((int)statement.c(isMittdReliableIndex) == 0) {
                         isMittdReliable = false;
                     }
                     final long uid = statement.c(uidIndex);
                     String packageName;
                     if (statement.l(packageNameIndex)) {
                         packageName = null;
                     }
                     else {
                         packageName = statement.e(packageNameIndex);
                     }
                     // The same twenty arguments as branch 9, followed by usualConsumePower and
                     // usualDrainRate, twenty-two in all.
                     list.add((Object)new AppBackgroundHigherThanUsualAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, (boolean)(isMittdMeet != 0), isMittdReliable, uid, packageName, statement.c(userIdIndex), statement.c(startTimeMsIndex), statement.c(endTimeMsIndex), statement.a(consumePowerIndex), statement.a(foregroundUsageConsumePowerIndex), statement.a(foregroundServiceUsageConsumePowerIndex), statement.a(backgroundUsageConsumePowerIndex), statement.c(foregroundUsageTimeMsIndex), statement.c(foregroundServiceUsageTimeMsIndex), statement.c(backgroundUsageTimeMsIndex), statement.c(screenOnTimeMsIndex), statement.a(usualConsumePowerIndex), statement.a(usualDrainRateIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
         case 11: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Deletes by queryTimeMs while branch 10 filters by endTimeMs. The same cutoff can
             // therefore remove rows that branch 10 would still return.
             final String sql = "DELETE FROM AppBackgroundHigherThanUsualAnomalyEntity WHERE queryTimeMs <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         case 12: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Inclusive delete on BrightnessDetectionResult's timestamp column.
             final String sql = "DELETE FROM BrightnessDetectionResult WHERE timestamp <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         case 13: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Inclusive delete on ScreenTimeoutDetectionResult's timestamp column.
             final String sql = "DELETE FROM ScreenTimeoutDetectionResult WHERE timestamp <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         case 14: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Uses timestampMs, like branch 4, and is inclusive of the cutoff.
             final String sql = "DELETE FROM StandbyBucketActionEntity WHERE timestampMs <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         case 15: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Returns every qualifying row, not one per uid, sorted by id descending rather than
             // by time. Branch 16 reads the same table grouped by uid.
             final String sql = "SELECT * FROM WakeLockBackgroundDurationAnomalyEntity WHERE queryTimeMs >= ? ORDER BY id DESC";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int queryTimeMsIndex = xo.i(statement, "queryTimeMs");
                 final int sessionIdIndex = xo.i(statement, "sessionId");
                 final int eventIdIndex = xo.i(statement, "eventId");
                 final int batteryLevelIndex = xo.i(statement, "batteryLevel");
                 final int isMittdMeetIndex = xo.i(statement, "isMittdMeet");
                 final int isMittdReliableIndex = xo.i(statement, "isMittdReliable");
                 final int uidIndex = xo.i(statement, "uid");
                 final int packageNameIndex = xo.i(statement, "packageName");
                 final int wakeLockNameIndex = xo.i(statement, "wakeLockName");
                 final int backgroundHoldingDurationMsIndex = xo.i(statement, "backgroundHoldingDurationMs");
                 final int totalHoldingDurationMsIndex = xo.i(statement, "totalHoldingDurationMs");
                 // May contain several entities for one uid, unlike the list in branch 16.
                 final ArrayList list = new ArrayList<WakeLockBackgroundDurationAnomalyEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long queryTimeMs = statement.c(queryTimeMsIndex);
                     final String sessionId = statement.e(sessionIdIndex);
                     final String eventId = statement.e(eventIdIndex);
                     final int batteryLevel = (int)statement.c(batteryLevelIndex);
                     final int mittdMeetValue = (int)statement.c(isMittdMeetIndex);
                     boolean isMittdReliable = true;
                     int isMittdMeet;
                     if (mittdMeetValue != 0) {
                         isMittdMeet = 1;
                     }
                     else {
                         isMittdMeet = 0;
                     }
                     if ((int)statement.c(isMittdReliableIndex) == 0) {
                         isMittdReliable = false;
                     }
                     final long uid = statement.c(uidIndex);
                     String packageName;
                     if (statement.l(packageNameIndex)) {
                         packageName = null;
                     }
                     else {
                         packageName = statement.e(packageNameIndex);
                     }
                     // Twelve positional arguments: the nine common anomaly fields, then
                     // wakeLockName and the background and total holding durations.
                     list.add((Object)new WakeLockBackgroundDurationAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, (boolean)(isMittdMeet != 0), isMittdReliable, uid, packageName, statement.e(wakeLockNameIndex), statement.c(backgroundHoldingDurationMsIndex), statement.c(totalHoldingDurationMsIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
         case 16: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // One row per uid, the one with the greatest queryTimeMs, ordered ascending by
             // queryTimeMs. Unlike branches 9 and 10, the filter, grouping and ordering all use
             // the same column. For uid 5 with queryTimeMs 900, 1200 and 1500 and a cutoff of
             // 1000, a single entity at 1500 is returned.
             final String sql = "SELECT *, MAX(queryTimeMs) FROM WakeLockBackgroundDurationAnomalyEntity WHERE queryTimeMs >= ? GROUP BY uid ORDER BY queryTimeMs";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int queryTimeMsIndex = xo.i(statement, "queryTimeMs");
                 final int sessionIdIndex = xo.i(statement, "sessionId");
                 final int eventIdIndex = xo.i(statement, "eventId");
                 final int batteryLevelIndex = xo.i(statement, "batteryLevel");
                 final int isMittdMeetIndex = xo.i(statement, "isMittdMeet");
                 final int isMittdReliableIndex = xo.i(statement, "isMittdReliable");
                 final int uidIndex = xo.i(statement, "uid");
                 final int packageNameIndex = xo.i(statement, "packageName");
                 final int wakeLockNameIndex = xo.i(statement, "wakeLockName");
                 final int backgroundHoldingDurationMsIndex = xo.i(statement, "backgroundHoldingDurationMs");
                 final int totalHoldingDurationMsIndex = xo.i(statement, "totalHoldingDurationMs");
                 final ArrayList list = new ArrayList<WakeLockBackgroundDurationAnomalyEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long queryTimeMs = statement.c(queryTimeMsIndex);
                     final String sessionId = statement.e(sessionIdIndex);
                     final String eventId = statement.e(eventIdIndex);
                     final int batteryLevel = (int)statement.c(batteryLevelIndex);
                     final int mittdMeetValue = (int)statement.c(isMittdMeetIndex);
                     boolean isMittdReliable = true;
                     int isMittdMeet;
                     if (mittdMeetValue != 0) {
                         isMittdMeet = 1;
                     }
                     else {
                         isMittdMeet = 0;
                     }
                     if ((int)statement.c(isMittdReliableIndex) == 0) {
                         isMittdReliable = false;
                     }
                     final long uid = statement.c(uidIndex);
                     String packageName;
                     if (statement.l(packageNameIndex)) {
                         packageName = null;
                     }
                     else {
                         packageName = statement.e(packageNameIndex);
                     }
                     list.add((Object)new WakeLockBackgroundDurationAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, (boolean)(isMittdMeet != 0), isMittdReliable, uid, packageName, statement.e(wakeLockNameIndex), statement.c(backgroundHoldingDurationMsIndex), statement.c(totalHoldingDurationMsIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
         case 17: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Compares the same column that branches 15 and 16 filter on. At a cutoff of 1000, a
             // row at exactly 1000 is removed here yet returned by those branches.
             final String sql = "DELETE FROM WakeLockBackgroundDurationAnomalyEntity WHERE queryTimeMs <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         case 18: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Latest row per uid for the hold-ratio table, using the same single-MAX grouping
             // rule as branch 16.
             final String sql = "SELECT *, MAX(queryTimeMs) FROM WakeLockBackgroundHoldRatioAnomalyEntity WHERE queryTimeMs >= ? GROUP BY uid ORDER BY queryTimeMs";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int queryTimeMsIndex = xo.i(statement, "queryTimeMs");
                 final int sessionIdIndex = xo.i(statement, "sessionId");
                 final int eventIdIndex = xo.i(statement, "eventId");
                 final int batteryLevelIndex = xo.i(statement, "batteryLevel");
                 final int isMittdMeetIndex = xo.i(statement, "isMittdMeet");
                 final int isMittdReliableIndex = xo.i(statement, "isMittdReliable");
                 final int uidIndex = xo.i(statement, "uid");
                 final int packageNameIndex = xo.i(statement, "packageName");
                 final int intervalMsIndex = xo.i(statement, "intervalMs");
                 final int backgroundDurationDiffMsIndex = xo.i(statement, "backgroundDurationDiffMs");
                 final int totalDurationDiffMsIndex = xo.i(statement, "totalDurationDiffMs");
                 final ArrayList list = new ArrayList<WakeLockBackgroundHoldRatioAnomalyEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long queryTimeMs = statement.c(queryTimeMsIndex);
                     final String sessionId = statement.e(sessionIdIndex);
                     final String eventId = statement.e(eventIdIndex);
                     final int batteryLevel = (int)statement.c(batteryLevelIndex);
                     final int mittdMeetValue = (int)statement.c(isMittdMeetIndex);
                     boolean isMittdReliable = true;
                     int isMittdMeet;
                     if (mittdMeetValue != 0) {
                         isMittdMeet = 1;
                     }
                     else {
                         isMittdMeet = 0;
                     }
                     if ((int)statement.c(isMittdReliableIndex) == 0) {
                         isMittdReliable = false;
                     }
                     final long uid = statement.c(uidIndex);
                     String packageName;
                     if (statement.l(packageNameIndex)) {
                         packageName = null;
                     }
                     else {
                         packageName = statement.e(packageNameIndex);
                     }
                     // Twelve positional arguments: the nine common anomaly fields, then
                     // intervalMs and the background and total duration differences, all three
                     // read the same way as the time columns.
                     list.add((Object)new WakeLockBackgroundHoldRatioAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, (boolean)(isMittdMeet != 0), isMittdReliable, uid, packageName, statement.c(intervalMsIndex), statement.c(backgroundDurationDiffMsIndex), statement.c(totalDurationDiffMsIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
         case 19: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Inclusive delete by queryTimeMs on the hold-ratio table, matching the column branch
             // 18 filters on.
             final String sql = "DELETE FROM WakeLockBackgroundHoldRatioAnomalyEntity WHERE queryTimeMs <= ?";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 statement.m();
                 return null;
             }
             finally {
                 statement.close();
             }
         }
         // Reached for any queryType outside 0 to 19. An unexpected value therefore still runs
         // this select and returns a list rather than throwing.
         default: {
             final SqliteDatabase db = (SqliteDatabase)arg;
             // Every hold-ratio row at or after the cutoff, highest id first. This is the
             // ungrouped counterpart of branch 18, just as branch 15 is for branch 16.
             final String sql = "SELECT * FROM WakeLockBackgroundHoldRatioAnomalyEntity WHERE queryTimeMs >= ? ORDER BY id DESC";
             final akj statement = db.compileStatement(sql);
             final long cutoffTime = this.cutoffTime;
             try {
                 statement.h(1, cutoffTime);
                 final int idIndex = xo.i(statement, "id");
                 final int queryTimeMsIndex = xo.i(statement, "queryTimeMs");
                 final int sessionIdIndex = xo.i(statement, "sessionId");
                 final int eventIdIndex = xo.i(statement, "eventId");
                 final int batteryLevelIndex = xo.i(statement, "batteryLevel");
                 final int isMittdMeetIndex = xo.i(statement, "isMittdMeet");
                 final int isMittdReliableIndex = xo.i(statement, "isMittdReliable");
                 final int uidIndex = xo.i(statement, "uid");
                 final int packageNameIndex = xo.i(statement, "packageName");
                 final int intervalMsIndex = xo.i(statement, "intervalMs");
                 final int backgroundDurationDiffMsIndex = xo.i(statement, "backgroundDurationDiffMs");
                 final int totalDurationDiffMsIndex = xo.i(statement, "totalDurationDiffMs");
                 final ArrayList list = new ArrayList<WakeLockBackgroundHoldRatioAnomalyEntity>();
                 while (statement.m()) {
                     final long id = statement.c(idIndex);
                     final long queryTimeMs = statement.c(queryTimeMsIndex);
                     final String sessionId = statement.e(sessionIdIndex);
                     final String eventId = statement.e(eventIdIndex);
                     final int batteryLevel = (int)statement.c(batteryLevelIndex);
                     final int mittdMeetValue = (int)statement.c(isMittdMeetIndex);
                     boolean isMittdReliable = true;
                     int isMittdMeet;
                     if (mittdMeetValue != 0) {
                         isMittdMeet = 1;
                     }
                     else {
                         isMittdMeet = 0;
                     }
                     if ((int)statement.c(isMittdReliableIndex) == 0) {
                         isMittdReliable = false;
                     }
                     final long uid = statement.c(uidIndex);
                     String packageName;
                     if (statement.l(packageNameIndex)) {
                         packageName = null;
                     }
                     else {
                         packageName = statement.e(packageNameIndex);
                     }
                     list.add((Object)new WakeLockBackgroundHoldRatioAnomalyEntity(id, queryTimeMs, sessionId, eventId, batteryLevel, (boolean)(isMittdMeet != 0), isMittdReliable, uid, packageName, statement.c(intervalMsIndex), statement.c(backgroundDurationDiffMsIndex), statement.c(totalDurationDiffMsIndex)));
                 }
                 return list;
             }
             finally {
                 statement.close();
             }
         }
      }
   }
}
