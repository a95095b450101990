/*
 * Schema step from version 1 to version 2 that creates three wake-lock anomaly tables. The three
 * tables share nine leading columns: id, query time, session and event ids, battery level, the two
 * isMittd flags, uid and a nullable package name.
 */
package unnamed;

public final class WakeLockAnomalyMigration1To2 extends Migration {
    public WakeLockAnomalyMigration1To2() {
        super(1, 2);
    }

    @Override // unnamed.Migration
    public final void migrate(Database db) {
        // This table is per wake-lock name and stores background and total holding durations.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundDurationAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `wakeLockName` TEXT NOT NULL, `backgroundHoldingDurationMs` INTEGER NOT NULL, `totalHoldingDurationMs` INTEGER NOT NULL)");
        // The hold-ratio tables store an interval length and differences in background and total
        // duration instead of a wake-lock name.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
        // This table has the same columns as the background hold-ratio table but is kept separate
        // from it.
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `WakeLockTotalHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
    }
}
