/*
 * Schema step registered with versions 2 and 3 that adds four INTEGER columns to charge_sessions.
 * With no NOT NULL or default, existing rows get NULL in each new column.
 */
package unnamed;

public final class Migration2To32 extends Migration {
    public Migration2To32() {
        super(2, 3);
    }

    @Override
    public final void migrate(Database event) {
        event.execSQL("ALTER TABLE charge_sessions ADD COLUMN csi_flags INTEGER");
        event.execSQL("ALTER TABLE charge_sessions ADD COLUMN effective_charging_time INTEGER");
        event.execSQL("ALTER TABLE charge_sessions ADD COLUMN battery_min_temperature INTEGER");
        event.execSQL("ALTER TABLE charge_sessions ADD COLUMN battery_max_temperature INTEGER");
    }
}
