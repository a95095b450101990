/*
 * Singleton SQLiteOpenHelper for "turbo.db" at schema version 3. It hands table creation and
 * upgrades to two table objects. getInstance creates the helper lazily with write-ahead logging
 * enabled. The helper keeps only the application context.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TurboDatabaseHelper extends SQLiteOpenHelper {
    private static TurboDatabaseHelper instance;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/database/TurboDatabaseHelper");
    private final Context context;

    private TurboDatabaseHelper(Context context) {
        // Raising the version number makes SQLite call onUpgrade with the old and new numbers when
        // the database is next opened.
        super(context.getApplicationContext(), "turbo.db", null, 3);
        this.context = context.getApplicationContext();
    }

    public static synchronized TurboDatabaseHelper getInstance(Context context) {
        TurboDatabaseHelper turboDatabaseHelper;
        synchronized (TurboDatabaseHelper.class) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            if (instance == null) {
                TurboDatabaseHelper turboDatabaseHelper2 = new TurboDatabaseHelper(context);
                instance = turboDatabaseHelper2;
                turboDatabaseHelper2.setWriteAheadLoggingEnabled(true);
            }
            turboDatabaseHelper = instance;
        }
        return turboDatabaseHelper;
    }

    private final DatabaseTable[] getTables() {
        // Returns a new array on each call, with charging places before battery events. Creation
        // and upgrade run in that order.
        return new DatabaseTable[]{ChargingPlacesTable.getInstance(this.context), BatteryEventTable.getInstance(this.context)};
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        DatabaseTable[] tables = getTables();
        // The bound 2 is fixed rather than taken from the array length, so adding a table means
        // changing this loop and the one in onUpgrade.
        for (int i = 0; i < 2; i++) {
            tables[i].createTable(sQLiteDatabase);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        ((LoggingApi) ((LoggingApi) LOGGER.atFine()).withInjectedLogSite("com/google/android/apps/turbo/nudges/database/TurboDatabaseHelper", "onUpgrade", 51, "TurboDatabaseHelper.java")).log("Upgrading DB from %d to %d", i, i2);
        DatabaseTable[] tables = getTables();
        for (int i3 = 0; i3 < 2; i3++) {
            // Each table gets both version numbers, for example 2 and 3, and decides its own
            // migration.
            tables[i3].upgradeTable(sQLiteDatabase, i, i2);
        }
    }
}
