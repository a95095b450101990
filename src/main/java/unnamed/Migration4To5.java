/*
 * Upgrades the schema from 4 to 5 by adding the topActivity and baseActivity text columns to
 * AppThermal. The DEFAULT gives existing rows a value for the NOT NULL columns.
 */
package unnamed;

public final class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override // unnamed.Migration
    public final void migrate(Database database) {
        SqlHelper.execSql(database, "ALTER TABLE `AppThermal` ADD COLUMN `topActivity` TEXT NOT NULL DEFAULT ''");
        SqlHelper.execSql(database, "ALTER TABLE `AppThermal` ADD COLUMN `baseActivity` TEXT NOT NULL DEFAULT ''");
    }
}
