/*
 * Schema step from version 2 to version 3 that adds two tables for app background power anomalies.
 * Both tables share the same twenty columns: id, query time, session and event ids, battery level,
 * the two isMittd flags, uid, package, user, time window, power split by usage state, usage times
 * and screen-on time.
 */
package unnamed;

public final class AppAnomalyMigration2To3 extends Migration {
    public AppAnomalyMigration2To3() {
        // Passes start version 2 and end version 3 to the Migration base constructor.
        super(2, 3);
    }

    @Override // unnamed.Migration
    public final void migrate(Database db) {
        // IF NOT EXISTS lets this statement succeed when the table is already present. packageName
        // is the only nullable column here.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `AppBackgroundAlwaysHighAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `userId` INTEGER NOT NULL, `startTimeMs` INTEGER NOT NULL, `endTimeMs` INTEGER NOT NULL, `consumePower` REAL NOT NULL, `foregroundUsageConsumePower` REAL NOT NULL, `foregroundServiceUsageConsumePower` REAL NOT NULL, `backgroundUsageConsumePower` REAL NOT NULL, `foregroundUsageTimeMs` INTEGER NOT NULL, `foregroundServiceUsageTimeMs` INTEGER NOT NULL, `backgroundUsageTimeMs` INTEGER NOT NULL, `screenOnTimeMs` INTEGER NOT NULL)");
        // This table has every column of the previous one plus two REAL columns, usualConsumePower
        // and usualDrainRate.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `AppBackgroundHigherThanUsualAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `userId` INTEGER NOT NULL, `startTimeMs` INTEGER NOT NULL, `endTimeMs` INTEGER NOT NULL, `consumePower` REAL NOT NULL, `foregroundUsageConsumePower` REAL NOT NULL, `foregroundServiceUsageConsumePower` REAL NOT NULL, `backgroundUsageConsumePower` REAL NOT NULL, `foregroundUsageTimeMs` INTEGER NOT NULL, `foregroundServiceUsageTimeMs` INTEGER NOT NULL, `backgroundUsageTimeMs` INTEGER NOT NULL, `screenOnTimeMs` INTEGER NOT NULL, `usualConsumePower` REAL NOT NULL, `usualDrainRate` REAL NOT NULL)");
    }
}
