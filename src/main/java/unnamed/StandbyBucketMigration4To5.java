/*
 * Schema step from version 4 to version 5 that adds the actionSource column to
 * StandbyBucketActionEntity.
 */
package unnamed;

public final class StandbyBucketMigration4To5 extends Migration {
    public StandbyBucketMigration4To5() {
        super(4, 5);
    }

    @Override // unnamed.Migration
    public final void migrate(Database db) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows receive
        // 'Unknown'.
        SqlHelper.execSql(db, "ALTER TABLE `StandbyBucketActionEntity` ADD COLUMN `actionSource` TEXT NOT NULL DEFAULT 'Unknown'");
    }
}
