package unnamed;

public final class StandbyBucketMigration4To5 extends RoomMigration {
    public StandbyBucketMigration4To5() {
        super(4, 5);
    }

    @Override // unnamed.RoomMigration
    public final void migrate(SqliteDatabase db) {
        // SQLite requires a default when adding a NOT NULL column, so existing rows get 'Unknown'.
        SqlExecutor.execSql(db, "ALTER TABLE `StandbyBucketActionEntity` ADD COLUMN `actionSource` TEXT NOT NULL DEFAULT 'Unknown'");
    }
}
