/*
 * Upgrades the schema from 3 to 4 by adding the ThermalTierHistory and ThermalEventHistory tables,
 * each with an autoincrement id.
 */
package unnamed;

public final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override // unnamed.Migration
    public final void migrate(Database database) {
        // Both statements use IF NOT EXISTS, so a table that already exists is left as it is.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `ThermalTierHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimestamp` INTEGER NOT NULL, `thermalTier` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `ThermalEventHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `thermalEvent` TEXT NOT NULL)");
    }
}
