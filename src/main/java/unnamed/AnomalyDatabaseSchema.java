/*
 * Holds the SQL schema of eight anomaly-detection tables and checks an opened database against it.
 * The tables cover brightness and screen-timeout results, three kinds of wake-lock anomaly, two
 * kinds of app-background anomaly and standby-bucket actions. Method a runs the CREATE statements
 * and writes a fixed identity hash into room_master_table, and b drops the eight data tables.
 * Method g rebuilds an expected column description for each table, compares it with what it gets
 * from db, and stops at the first difference. A column change must be made both in the DDL of a
 * and in the matching description in g, or g reports a mismatch.
 */
package unnamed;

import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Apart from the database field set in the constructor, the class keeps no state; each method that
 * takes an alb handle works only through that handle.
 */
public final class AnomalyDatabaseSchema extends aib {
    /**
     * Read only by c, which passes each db handle to its w method.
     */
    final AnomalyDetectionDatabase_Impl database;

    /**
     * Passes fixed arguments to the superclass and stores impl for use in c.
     */
    public AnomalyDatabaseSchema(AnomalyDetectionDatabase_Impl impl) {
        // The first text literal is identical to the identity_hash value inserted by a, so editing
        // one without the other leaves the two different.
        super(5, "f67932bf06c6f3839745c1a9fd19f78a", "5e15c022a077cee52532f1c2e14fb86d");
        database = impl;
    }

    // Creates every table of the schema and records the identity hash.
    @Override
    public final void a(alb db) {
        // IF NOT EXISTS turns each statement into a no-op for a table that already exists, so
        // running a again creates only missing tables and leaves existing rows untouched; a table
        // with a different column layout is not altered here either.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `BrightnessDetectionResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `displayDrainRate` REAL NOT NULL, `brightnessSettings` REAL NOT NULL, `adaptiveBrightnessEnabled` INTEGER NOT NULL, `anomalyState` INTEGER NOT NULL)");
        aes.d(db, "CREATE TABLE IF NOT EXISTS `ScreenTimeoutDetectionResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `displayDrainRate` REAL NOT NULL, `screenTimeoutSettings` INTEGER NOT NULL, `anomalyState` INTEGER NOT NULL)");
        // The three wake-lock tables share their first nine columns, id through packageName;
        // packageName is the only column without NOT NULL, so it may hold NULL while every other
        // column needs a value on insert.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundDurationAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `wakeLockName` TEXT NOT NULL, `backgroundHoldingDurationMs` INTEGER NOT NULL, `totalHoldingDurationMs` INTEGER NOT NULL)");
        // Same nine leading columns as the table above, then intervalMs and two duration-diff
        // columns in place of wakeLockName and the two holding durations.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
        // Column list is identical to WakeLockBackgroundHoldRatioAnomalyEntity; only the table
        // name differs, so rows of the two kinds are told apart by which table holds them.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `WakeLockTotalHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
        // Twenty columns: the nine leading columns of the wake-lock tables, then a user id, a
        // start and end time, four REAL power values and four INTEGER millisecond durations.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `AppBackgroundAlwaysHighAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `userId` INTEGER NOT NULL, `startTimeMs` INTEGER NOT NULL, `endTimeMs` INTEGER NOT NULL, `consumePower` REAL NOT NULL, `foregroundUsageConsumePower` REAL NOT NULL, `foregroundServiceUsageConsumePower` REAL NOT NULL, `backgroundUsageConsumePower` REAL NOT NULL, `foregroundUsageTimeMs` INTEGER NOT NULL, `foregroundServiceUsageTimeMs` INTEGER NOT NULL, `backgroundUsageTimeMs` INTEGER NOT NULL, `screenOnTimeMs` INTEGER NOT NULL)");
        // Repeats all twenty columns of AppBackgroundAlwaysHighAnomalyEntity and appends
        // usualConsumePower and usualDrainRate, giving twenty-two.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `AppBackgroundHigherThanUsualAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `userId` INTEGER NOT NULL, `startTimeMs` INTEGER NOT NULL, `endTimeMs` INTEGER NOT NULL, `consumePower` REAL NOT NULL, `foregroundUsageConsumePower` REAL NOT NULL, `foregroundServiceUsageConsumePower` REAL NOT NULL, `backgroundUsageConsumePower` REAL NOT NULL, `foregroundUsageTimeMs` INTEGER NOT NULL, `foregroundServiceUsageTimeMs` INTEGER NOT NULL, `backgroundUsageTimeMs` INTEGER NOT NULL, `screenOnTimeMs` INTEGER NOT NULL, `usualConsumePower` REAL NOT NULL, `usualDrainRate` REAL NOT NULL)");
        // Unlike the anomaly tables, packageName is NOT NULL here, and actionSource has DEFAULT
        // 'Unknown', so an insert that omits actionSource stores that text instead of breaking the
        // NOT NULL rule.
        aes.d(db, "CREATE TABLE IF NOT EXISTS `StandbyBucketActionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `anomalyEventId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `timestampMs` INTEGER NOT NULL, `expireTimeMs` INTEGER NOT NULL, `bucket` INTEGER NOT NULL, `actionSource` TEXT NOT NULL DEFAULT 'Unknown')");
        // Created with IF NOT EXISTS like the others, but b does not drop it, so its row survives
        // a call to b.
        aes.d(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on id 42 keeps a single row: running a again overwrites
        // identity_hash in that row instead of adding a second one or failing on the primary key.
        aes.d(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f67932bf06c6f3839745c1a9fd19f78a')");
    }

    /**
     * Drops the eight data tables in the order a creates them; IF EXISTS makes a missing table
     * harmless, and since the DDL in a declares no foreign keys the order carries no dependency.
     */
    @Override
    public final void b(alb db) {
        aes.d(db, "DROP TABLE IF EXISTS `BrightnessDetectionResult`");
        aes.d(db, "DROP TABLE IF EXISTS `ScreenTimeoutDetectionResult`");
        aes.d(db, "DROP TABLE IF EXISTS `WakeLockBackgroundDurationAnomalyEntity`");
        aes.d(db, "DROP TABLE IF EXISTS `WakeLockBackgroundHoldRatioAnomalyEntity`");
        aes.d(db, "DROP TABLE IF EXISTS `WakeLockTotalHoldRatioAnomalyEntity`");
        aes.d(db, "DROP TABLE IF EXISTS `AppBackgroundAlwaysHighAnomalyEntity`");
        aes.d(db, "DROP TABLE IF EXISTS `AppBackgroundHigherThanUsualAnomalyEntity`");
        aes.d(db, "DROP TABLE IF EXISTS `StandbyBucketActionEntity`");
    }

    /**
     * Its whole work is one call on the database field set by the constructor, passing db through.
     */
    @Override
    public final void c(alb db) {
        database.w(db);
    }

    /**
     * Its whole work is the single static call xm.i(db); nothing in this class is read or changed.
     */
    @Override
    public final void d(alb db) {
        xm.i(db);
    }

    /**
     * Empty override: no action is taken here.
     */
    @Override
    public final void e() {
    }

    /**
     * Empty as well; neither e nor f takes a parameter or touches the database field.
     */
    @Override
    public final void f() {
    }

    // Compares each expected table with the one found in the database and reports the first mismatch.
    @Override
    public final ghd g(alb db) {
        // Capacity 6 equals the six columns put below; every later map is sized the same way, 5
        // for screen timeout, 12 for each wake-lock table, 20 and 22 for the app-background tables
        // and 8 for StandbyBucketActionEntity.
        Map hashMap = new HashMap(6);
        // In each ajx built in g, the third argument is true exactly for columns that a declares
        // NOT NULL, the fourth is 1 only for id, the PRIMARY KEY, and 0 elsewhere, and the fifth
        // is null unless the DDL gives a DEFAULT.
        hashMap.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap.put("timestamp", new ajx("timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("displayDrainRate", new ajx("displayDrainRate", "REAL", true, 0, null, 1));
        hashMap.put("brightnessSettings", new ajx("brightnessSettings", "REAL", true, 0, null, 1));
        hashMap.put("adaptiveBrightnessEnabled", new ajx("adaptiveBrightnessEnabled", "INTEGER", true, 0, null, 1));
        hashMap.put("anomalyState", new ajx("anomalyState", "INTEGER", true, 0, null, 1));
        // Both sets passed to aka are empty for every one of the eight tables in g.
        Set hashSet = new HashSet(0);
        Set hashSet2 = new HashSet(0);
        // The name given here must equal the table name in the CREATE statement of a and the name
        // passed to yp.d on the next line, or the comparison is made against the wrong table.
        aka tableInfo = new aka("BrightnessDetectionResult", hashMap, hashSet, hashSet2);
        aka read = yp.d(db, "BrightnessDetectionResult");
        // When yq.h returns false for the expected and read pair, g returns at once, so later
        // tables are not examined and the result names only this first differing table.
        if (!yq.h(tableInfo, read)) {
            // The failure result carries false, a text built by a.al from the read value, the
            // expected value and a prefix naming the table and its entity class, and null as its
            // third part.
            return new ghd(false, a.al(read, tableInfo, "BrightnessDetectionResult(com.google.android.apps.turbo.anomalydetection.db.BrightnessDetectionResult).\n Expected:\n"), null);
        }
        // Five columns: id, timestamp, displayDrainRate and anomalyState as in the brightness
        // table, plus an INTEGER screenTimeoutSettings where that table has REAL
        // brightnessSettings and adaptiveBrightnessEnabled.
        Map hashMap2 = new HashMap(5);
        hashMap2.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("timestamp", new ajx("timestamp", "INTEGER", true, 0, null, 1));
        hashMap2.put("displayDrainRate", new ajx("displayDrainRate", "REAL", true, 0, null, 1));
        hashMap2.put("screenTimeoutSettings", new ajx("screenTimeoutSettings", "INTEGER", true, 0, null, 1));
        hashMap2.put("anomalyState", new ajx("anomalyState", "INTEGER", true, 0, null, 1));
        Set hashSet3 = new HashSet(0);
        Set hashSet4 = new HashSet(0);
        aka tableInfo2 = new aka("ScreenTimeoutDetectionResult", hashMap2, hashSet3, hashSet4);
        aka read2 = yp.d(db, "ScreenTimeoutDetectionResult");
        if (!yq.h(tableInfo2, read2)) {
            return new ghd(false, a.al(read2, tableInfo2, "ScreenTimeoutDetectionResult(com.google.android.apps.turbo.anomalydetection.db.ScreenTimeoutDetectionResult).\n Expected:\n"), null);
        }
        Map hashMap3 = new HashMap(12);
        hashMap3.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("queryTimeMs", new ajx("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap3.put("sessionId", new ajx("sessionId", "TEXT", true, 0, null, 1));
        hashMap3.put("eventId", new ajx("eventId", "TEXT", true, 0, null, 1));
        hashMap3.put("batteryLevel", new ajx("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap3.put("isMittdMeet", new ajx("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap3.put("isMittdReliable", new ajx("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap3.put("uid", new ajx("uid", "INTEGER", true, 0, null, 1));
        // false here matches the DDL, where packageName is TEXT without NOT NULL; changing either
        // side alone makes the two disagree, and g then fails on this table.
        hashMap3.put("packageName", new ajx("packageName", "TEXT", false, 0, null, 1));
        hashMap3.put("wakeLockName", new ajx("wakeLockName", "TEXT", true, 0, null, 1));
        hashMap3.put("backgroundHoldingDurationMs", new ajx("backgroundHoldingDurationMs", "INTEGER", true, 0, null, 1));
        hashMap3.put("totalHoldingDurationMs", new ajx("totalHoldingDurationMs", "INTEGER", true, 0, null, 1));
        Set hashSet5 = new HashSet(0);
        Set hashSet6 = new HashSet(0);
        aka tableInfo3 = new aka("WakeLockBackgroundDurationAnomalyEntity", hashMap3, hashSet5, hashSet6);
        aka read3 = yp.d(db, "WakeLockBackgroundDurationAnomalyEntity");
        if (!yq.h(tableInfo3, read3)) {
            return new ghd(false, a.al(read3, tableInfo3, "WakeLockBackgroundDurationAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.WakeLockBackgroundDurationAnomalyEntity).\n Expected:\n"), null);
        }
        // Same twelve entries as hashMap3 except the last three, which match the intervalMs and
        // duration-diff columns created by a.
        Map hashMap4 = new HashMap(12);
        hashMap4.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("queryTimeMs", new ajx("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap4.put("sessionId", new ajx("sessionId", "TEXT", true, 0, null, 1));
        hashMap4.put("eventId", new ajx("eventId", "TEXT", true, 0, null, 1));
        hashMap4.put("batteryLevel", new ajx("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap4.put("isMittdMeet", new ajx("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap4.put("isMittdReliable", new ajx("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap4.put("uid", new ajx("uid", "INTEGER", true, 0, null, 1));
        hashMap4.put("packageName", new ajx("packageName", "TEXT", false, 0, null, 1));
        hashMap4.put("intervalMs", new ajx("intervalMs", "INTEGER", true, 0, null, 1));
        hashMap4.put("backgroundDurationDiffMs", new ajx("backgroundDurationDiffMs", "INTEGER", true, 0, null, 1));
        hashMap4.put("totalDurationDiffMs", new ajx("totalDurationDiffMs", "INTEGER", true, 0, null, 1));
        Set hashSet7 = new HashSet(0);
        Set hashSet8 = new HashSet(0);
        aka tableInfo4 = new aka("WakeLockBackgroundHoldRatioAnomalyEntity", hashMap4, hashSet7, hashSet8);
        aka read4 = yp.d(db, "WakeLockBackgroundHoldRatioAnomalyEntity");
        if (!yq.h(tableInfo4, read4)) {
            return new ghd(false, a.al(read4, tableInfo4, "WakeLockBackgroundHoldRatioAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.WakeLockBackgroundHoldRatioAnomalyEntity).\n Expected:\n"), null);
        }
        // Entries identical to hashMap4; only the table name passed to aka and yp.d differs.
        Map hashMap5 = new HashMap(12);
        hashMap5.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("queryTimeMs", new ajx("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("sessionId", new ajx("sessionId", "TEXT", true, 0, null, 1));
        hashMap5.put("eventId", new ajx("eventId", "TEXT", true, 0, null, 1));
        hashMap5.put("batteryLevel", new ajx("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap5.put("isMittdMeet", new ajx("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap5.put("isMittdReliable", new ajx("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap5.put("uid", new ajx("uid", "INTEGER", true, 0, null, 1));
        hashMap5.put("packageName", new ajx("packageName", "TEXT", false, 0, null, 1));
        hashMap5.put("intervalMs", new ajx("intervalMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("backgroundDurationDiffMs", new ajx("backgroundDurationDiffMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("totalDurationDiffMs", new ajx("totalDurationDiffMs", "INTEGER", true, 0, null, 1));
        Set hashSet9 = new HashSet(0);
        Set hashSet10 = new HashSet(0);
        aka tableInfo5 = new aka("WakeLockTotalHoldRatioAnomalyEntity", hashMap5, hashSet9, hashSet10);
        aka read5 = yp.d(db, "WakeLockTotalHoldRatioAnomalyEntity");
        if (!yq.h(tableInfo5, read5)) {
            return new ghd(false, a.al(read5, tableInfo5, "WakeLockTotalHoldRatioAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.WakeLockTotalHoldRatioAnomalyEntity).\n Expected:\n"), null);
        }
        // Twenty entries, one per column of AppBackgroundAlwaysHighAnomalyEntity; the four power
        // columns are REAL and the durations and times INTEGER, as in the DDL.
        Map hashMap6 = new HashMap(20);
        hashMap6.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("queryTimeMs", new ajx("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap6.put("sessionId", new ajx("sessionId", "TEXT", true, 0, null, 1));
        hashMap6.put("eventId", new ajx("eventId", "TEXT", true, 0, null, 1));
        hashMap6.put("batteryLevel", new ajx("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap6.put("isMittdMeet", new ajx("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap6.put("isMittdReliable", new ajx("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap6.put("uid", new ajx("uid", "INTEGER", true, 0, null, 1));
        hashMap6.put("packageName", new ajx("packageName", "TEXT", false, 0, null, 1));
        hashMap6.put("userId", new ajx("userId", "INTEGER", true, 0, null, 1));
        hashMap6.put("startTimeMs", new ajx("startTimeMs", "INTEGER", true, 0, null, 1));
        hashMap6.put("endTimeMs", new ajx("endTimeMs", "INTEGER", true, 0, null, 1));
        hashMap6.put("consumePower", new ajx("consumePower", "REAL", true, 0, null, 1));
        hashMap6.put("foregroundUsageConsumePower", new ajx("foregroundUsageConsumePower", "REAL", true, 0, null, 1));
        hashMap6.put("foregroundServiceUsageConsumePower", new ajx("foregroundServiceUsageConsumePower", "REAL", true, 0, null, 1));
        hashMap6.put("backgroundUsageConsumePower", new ajx("backgroundUsageConsumePower", "REAL", true, 0, null, 1));
        hashMap6.put("foregroundUsageTimeMs", new ajx("foregroundUsageTimeMs", "INTEGER", true, 0, null, 1));
        hashMap6.put("foregroundServiceUsageTimeMs", new ajx("foregroundServiceUsageTimeMs", "INTEGER", true, 0, null, 1));
        hashMap6.put("backgroundUsageTimeMs", new ajx("backgroundUsageTimeMs", "INTEGER", true, 0, null, 1));
        hashMap6.put("screenOnTimeMs", new ajx("screenOnTimeMs", "INTEGER", true, 0, null, 1));
        Set hashSet11 = new HashSet(0);
        Set hashSet12 = new HashSet(0);
        aka tableInfo6 = new aka("AppBackgroundAlwaysHighAnomalyEntity", hashMap6, hashSet11, hashSet12);
        aka read6 = yp.d(db, "AppBackgroundAlwaysHighAnomalyEntity");
        if (!yq.h(tableInfo6, read6)) {
            return new ghd(false, a.al(read6, tableInfo6, "AppBackgroundAlwaysHighAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.AppBackgroundAlwaysHighAnomalyEntity).\n Expected:\n"), null);
        }
        // The first twenty entries repeat hashMap6; usualConsumePower and usualDrainRate bring the
        // count to 22, the initial capacity.
        Map hashMap7 = new HashMap(22);
        hashMap7.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap7.put("queryTimeMs", new ajx("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("sessionId", new ajx("sessionId", "TEXT", true, 0, null, 1));
        hashMap7.put("eventId", new ajx("eventId", "TEXT", true, 0, null, 1));
        hashMap7.put("batteryLevel", new ajx("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap7.put("isMittdMeet", new ajx("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap7.put("isMittdReliable", new ajx("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap7.put("uid", new ajx("uid", "INTEGER", true, 0, null, 1));
        hashMap7.put("packageName", new ajx("packageName", "TEXT", false, 0, null, 1));
        hashMap7.put("userId", new ajx("userId", "INTEGER", true, 0, null, 1));
        hashMap7.put("startTimeMs", new ajx("startTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("endTimeMs", new ajx("endTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("consumePower", new ajx("consumePower", "REAL", true, 0, null, 1));
        hashMap7.put("foregroundUsageConsumePower", new ajx("foregroundUsageConsumePower", "REAL", true, 0, null, 1));
        hashMap7.put("foregroundServiceUsageConsumePower", new ajx("foregroundServiceUsageConsumePower", "REAL", true, 0, null, 1));
        hashMap7.put("backgroundUsageConsumePower", new ajx("backgroundUsageConsumePower", "REAL", true, 0, null, 1));
        hashMap7.put("foregroundUsageTimeMs", new ajx("foregroundUsageTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("foregroundServiceUsageTimeMs", new ajx("foregroundServiceUsageTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("backgroundUsageTimeMs", new ajx("backgroundUsageTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("screenOnTimeMs", new ajx("screenOnTimeMs", "INTEGER", true, 0, null, 1));
        hashMap7.put("usualConsumePower", new ajx("usualConsumePower", "REAL", true, 0, null, 1));
        hashMap7.put("usualDrainRate", new ajx("usualDrainRate", "REAL", true, 0, null, 1));
        Set hashSet13 = new HashSet(0);
        Set hashSet14 = new HashSet(0);
        aka tableInfo7 = new aka("AppBackgroundHigherThanUsualAnomalyEntity", hashMap7, hashSet13, hashSet14);
        aka read7 = yp.d(db, "AppBackgroundHigherThanUsualAnomalyEntity");
        if (!yq.h(tableInfo7, read7)) {
            return new ghd(false, a.al(read7, tableInfo7, "AppBackgroundHigherThanUsualAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.AppBackgroundHigherThanUsualAnomalyEntity).\n Expected:\n"), null);
        }
        Map hashMap8 = new HashMap(8);
        hashMap8.put("id", new ajx("id", "INTEGER", true, 1, null, 1));
        hashMap8.put("sessionId", new ajx("sessionId", "TEXT", true, 0, null, 1));
        hashMap8.put("anomalyEventId", new ajx("anomalyEventId", "TEXT", true, 0, null, 1));
        // true here, unlike packageName in the anomaly tables, because this table's DDL marks
        // packageName NOT NULL.
        hashMap8.put("packageName", new ajx("packageName", "TEXT", true, 0, null, 1));
        hashMap8.put("timestampMs", new ajx("timestampMs", "INTEGER", true, 0, null, 1));
        hashMap8.put("expireTimeMs", new ajx("expireTimeMs", "INTEGER", true, 0, null, 1));
        hashMap8.put("bucket", new ajx("bucket", "INTEGER", true, 0, null, 1));
        // The fifth argument is the DEFAULT text exactly as the DDL writes it, single quotes
        // included, so 'Unknown' must be edited in both places together.
        hashMap8.put("actionSource", new ajx("actionSource", "TEXT", true, 0, "'Unknown'", 1));
        Set hashSet15 = new HashSet(0);
        Set hashSet16 = new HashSet(0);
        aka tableInfo8 = new aka("StandbyBucketActionEntity", hashMap8, hashSet15, hashSet16);
        aka read8 = yp.d(db, "StandbyBucketActionEntity");
        if (!yq.h(tableInfo8, read8)) {
            return new ghd(false, a.al(read8, tableInfo8, "StandbyBucketActionEntity(com.google.android.apps.turbo.anomalydetection.db.StandbyBucketActionEntity).\n Expected:\n"), null);
        }
        // Reached only after all eight tables passed their check in turn; the success result has
        // true and null for both other parts.
        return new ghd(true, null, null);
    }
}
