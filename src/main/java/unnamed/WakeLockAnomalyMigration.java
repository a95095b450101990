/*
 * Migration whose migrate step creates three wake lock anomaly tables, and which passes 1 and 2 to
 * the Migration constructor.
 */
package unnamed;

public final class WakeLockAnomalyMigration extends Migration {
    public WakeLockAnomalyMigration() {
        super(1, 2);
    }

    @Override
    public final void migrate(Database database) {
        // Every statement uses IF NOT EXISTS, so any table that already exists is left as it is,
        // whatever its columns. All three tables share the columns from id through packageName,
        // and packageName is the only nullable column in any of them.
        ResourceUtils.runStatement(database, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundDurationAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `wakeLockName` TEXT NOT NULL, `backgroundHoldingDurationMs` INTEGER NOT NULL, `totalHoldingDurationMs` INTEGER NOT NULL)");
        // This table and the next one have identical columns: intervalMs, backgroundDurationDiffMs
        // and totalDurationDiffMs take the place of the first table's wakeLockName and holding
        // durations.
        ResourceUtils.runStatement(database, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
        ResourceUtils.runStatement(database, "CREATE TABLE IF NOT EXISTS `WakeLockTotalHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
    }
}
