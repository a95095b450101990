package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * A reference-counted singleton for the shared Zebedee SQLite database.
 */
public final class SharedDatabaseManager {

    private static final Object INSTANCE_LOCK = new Object();
    private static SharedDatabaseManager instance;

    private final BrightnessChangeDbHelper helper;
    private final Object countLock = new Object();
    private int openCount = 0;

    private SharedDatabaseManager(Context context, Preferences prefs) {
        helper = new BrightnessChangeDbHelper(context.getApplicationContext());
        if ((Boolean) prefs.disableSqliteWal.get()) {
            helper.setWriteAheadLoggingEnabled(false);
        }
    }

    /** Gets the singleton instance of the SharedDatabaseManager. */
    public static SharedDatabaseManager getInstance(Context context, Preferences prefs) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new SharedDatabaseManager(context, prefs);
            }
            return instance;
        }
    }

    /** Gets a writable database instance. The caller must call {@link #releaseDatabase()}. */
    public final SQLiteDatabase acquireDatabase() {
        synchronized (countLock) {
            openCount++;
            return helper.getWritableDatabase();
        }
    }

    /** Releases a database instance. Closes the database if the open count reaches zero. */
    public final void releaseDatabase() {
        synchronized (countLock) {
            if (openCount <= 0) {
                return;
            }
            openCount--;
            if (openCount == 0) {
                helper.close();
            }
        }
    }
}
