package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Wrap a SQLite database helper in a threadsafe abstraction. */
public final class DatabaseHolder {

  public final Object lock = new Object();
  // The object to lock on when accessing the database.

  public final SQLiteOpenHelper helper;
  // The SQLite database helper object.

  public int openCount = 0;
  // How many times the database is currently open.

  // Thread-safe.
  public final SQLiteDatabase getDatabase() {
    // Callers that change openCount need to hold this same lock for the check to mean anything.
    synchronized (lock) {
      // Callers must open the database first so that openCount is above zero.
      Checks.checkState(openCount > 0,
          "Attempting to call getDatabase(), but database not open!");

      return helper.getWritableDatabase();
    }
  }

  public DatabaseHolder(SQLiteOpenHelper helper) {
    this.helper = helper;
  }
}
