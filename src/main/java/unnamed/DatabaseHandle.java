package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app-usage database helper that DatabaseHandleProvider shares among SnapshotBasedDb instances;
 * they count their references in refCount under lock, and the last close() closes the helper.
 */
public final class DatabaseHandle {
    public final Object lock = new Object();
    public final SQLiteOpenHelper openHelper;
    public int refCount;

    public DatabaseHandle(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        synchronized (lock) {
            Checks.checkState(refCount > 0, "Attempting to call getDatabase(), but database not open!");
            return openHelper.getWritableDatabase();
        }
    }
}
