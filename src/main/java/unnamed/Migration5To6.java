/*
 * Upgrades the schema from 5 to 6 by creating the TopActivityData table, which holds an activity
 * name, a package name, normal and high temperature counts and a millisecond timestamp.
 */
package unnamed;

public final class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override // unnamed.Migration
    public final void migrate(Database database) {
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `TopActivityData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topActivityName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `normalTemperatureCount` INTEGER NOT NULL, `highTemperatureCount` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL)");
    }
}
