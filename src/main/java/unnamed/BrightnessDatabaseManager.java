/*
 * Holds one process-wide SQLite helper and hands out its writable database under a reference
 * count. The database is closed only when every acquire has been matched by a release. The first
 * getInstance call creates the singleton, optionally disabling write-ahead logging from a
 * PrefsStore flag. Later calls return that same instance and ignore their arguments.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class BrightnessDatabaseManager {
    /**
     * Created lazily under instanceLock; the context and prefs of later callers are never used.
     */
    private static BrightnessDatabaseManager instance;
    private static final Object instanceLock = new Object();
    private final ZebedeeDatabaseHelper helper;
    /**
     * Guarded by referenceLock. It counts acquires not yet released, and the helper is closed when
     * the count returns to zero.
     */
    private int referenceCount;
    private final Object referenceLock = new Object();

    private BrightnessDatabaseManager(Context context, PrefsStore prefsStore) {
        // The application context is used so the helper does not hold on to whatever component
        // context was passed in.
        this.helper = new ZebedeeDatabaseHelper(context.getApplicationContext());
        // WAL is turned off only when the flag is true; otherwise the helper's default mode stays.
        if (((Boolean) prefsStore.disableSqliteWal.getValue()).booleanValue()) {
            this.helper.setWriteAheadLoggingEnabled(false);
        }
    }

    public static BrightnessDatabaseManager getInstance(Context context, PrefsStore prefsStore) {
        BrightnessDatabaseManager brightnessDatabaseManager;
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new BrightnessDatabaseManager(context, prefsStore);
            }
            brightnessDatabaseManager = instance;
        }
        return brightnessDatabaseManager;
    }

    /**
     * Every call must be paired with one releaseDatabase. Opening happens under the same lock as
     * the count, so a concurrent release cannot close the helper between the increment and the
     * open.
     */
    public final SQLiteDatabase acquireDatabase() {
        SQLiteDatabase writableDatabase;
        synchronized (this.referenceLock) {
            this.referenceCount++;
            writableDatabase = this.helper.getWritableDatabase();
        }
        return writableDatabase;
    }

    // Closes the helper once the last acquired reference is released.
    public final void releaseDatabase() {
        synchronized (this.referenceLock) {
            int i = this.referenceCount;
            // A release with a count of zero does nothing. For example, two acquires then two
            // releases close the helper once, and a third release is ignored.
            if (i > 0) {
                int i2 = i - 1;
                this.referenceCount = i2;
                if (i2 == 0) {
                    this.helper.close();
                }
            }
        }
    }
}
