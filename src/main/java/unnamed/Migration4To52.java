/*
 * Schema step registered with 4 and 5 that adds relaxation_data.evt; existing rows get -1 in it.
 */
package unnamed;

public final class Migration4To52 extends Migration {
    public Migration4To52() {
        super(4, 5);
    }

    @Override
    public final void migrate(Database event) {
        event.execSQL("ALTER TABLE relaxation_data ADD COLUMN evt INTEGER NOT NULL DEFAULT -1");
    }
}
