/*
 * Upgrades the schema from 6 to 7 by creating the DeviceHealthLeversEvent table and a composite
 * index on it.
 */
package unnamed;

public final class Migration6To7 extends Migration {
    public Migration6To7() {
        super(6, 7);
    }

    @Override // unnamed.Migration
    public final void migrate(Database database) {
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `DeviceHealthLeversEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` INTEGER NOT NULL, `lever` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL)");
        // With this index, lookups filtered on source and lever can read their rows already in
        // timestampMs order, as the latest-enabled-event query needs.
        SqlHelper.execSql(database, "CREATE INDEX IF NOT EXISTS `index_DeviceHealthLeversEvent_source_lever_timestampMs` ON `DeviceHealthLeversEvent` (`source`, `lever`, `timestampMs`)");
    }
}
