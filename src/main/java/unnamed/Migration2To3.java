/*
 * Upgrades the schema from version 2 to 3 by creating the AppThermal table. IF NOT EXISTS makes a
 * rerun harmless.
 */
package unnamed;

public final class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override // unnamed.Migration
    public final void migrate(Database database) {
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `AppThermal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
    }
}
