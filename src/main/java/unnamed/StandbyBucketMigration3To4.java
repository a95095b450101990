/*
 * Schema step from version 3 to version 4 that creates StandbyBucketActionEntity. Each row records
 * a package's bucket value with its timestamp and expiry, linked to a session and an anomaly event
 * id.
 */
package unnamed;

public final class StandbyBucketMigration3To4 extends Migration {
    public StandbyBucketMigration3To4() {
        super(3, 4);
    }

    @Override // unnamed.Migration
    public final void migrate(Database db) {
        SqlHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `StandbyBucketActionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `anomalyEventId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `timestampMs` INTEGER NOT NULL, `expireTimeMs` INTEGER NOT NULL, `bucket` INTEGER NOT NULL)");
    }
}
