package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for classes using the DatabaseHandle to retrieve/store snapshot protos in a given
 * {@link TableDefinition}.
 */
public class SnapshotBasedDb implements AutoCloseable {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/database/SnapshotBasedDb");

  /**
   * The handle is shared and reference counted; its helper is closed when the last
   * SnapshotBasedDb using it is closed.
   */
  protected final DatabaseHandle dbHelper;

  /**
   * Flips to false only once, in close(); a closed instance stays closed and checkNotClosed()
   * rejects further use.
   */
  protected final AtomicBoolean open;

  /** @param dbHelper Database handler from which to retrieve the SQLite database */
  protected SnapshotBasedDb(DatabaseHandle dbHelper) {
    this.dbHelper = dbHelper;
    // refCount is guarded by dbHelper.lock, the same lock close() takes, so instances created and
    // closed on different threads keep the count consistent.
    synchronized (dbHelper.lock) {
      dbHelper.refCount++;
    }
    this.open = new AtomicBoolean(true);
  }

  /** Ends the current transaction if the given database is open and in a transaction. */
  protected static final void endTransactionIfOpen(SQLiteDatabase database) {
    // isOpen() is checked first because the helper may already be closed by the last close().
    // inTransaction() keeps this a no-op when beginTransaction() itself failed.
    if (database.isOpen() && database.inTransaction()) {
      database.endTransaction();
    }
  }

  /**
   * Converts a standard {@link Cursor} to a pair of lists containing the snapshot protocol buffers,
   * and those protocol buffers' SQLite row IDs.
   *
   * @param cursor A {@link Cursor} that should have the "snapshot_proto" and "_id" columns. The
   *     cursor will not be closed and should be closed by the caller.
   * @return A pair containing the snapshot bytes in the first element and their SQLite row IDs in
   *     the second element. The second list stays empty unless withIds is set.
   */
  protected static final Pair readSnapshotBytes(Cursor cursor, boolean withIds) {
    List snapshotsBytes = new ArrayList();
    List ids = new ArrayList<>();

    // A row whose column is missing or of the wrong type is logged and skipped, and the loop moves
    // on to the next row. An empty cursor yields two empty lists.
    while (cursor.moveToNext()) {
      try {
        snapshotsBytes.add(cursor.getBlob(cursor.getColumnIndexOrThrow("snapshot_proto")));
        if (withIds) {
          // Row ids are read as int.
          ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        }
      } catch (IllegalArgumentException e) {
        logger
            .atSevere()
            .withCause(e)
            .withInjectedLogSite(
                "com/google/android/libraries/smartbattery/appusage/database/SnapshotBasedDb",
                "querySnapshotsBytesWithIds",
                88,
                "SnapshotBasedDb.java")
            .log("could not get correct columnIndex");
      } catch (ClassCastException e) {
        logger
            .atSevere()
            .withCause(e)
            .withInjectedLogSite(
                "com/google/android/libraries/smartbattery/appusage/database/SnapshotBasedDb",
                "querySnapshotsBytesWithIds",
                90,
                "SnapshotBasedDb.java")
            .log("Could not parse bytes into Snapshot proto.");
      }
    }
    return Pair.create(snapshotsBytes, ids);
  }

  /**
   * Inserts one snapshot into the "snapshot_proto" and "snapshot_time" columns of the given table.
   *
   * @param key The snapshot time to store the snapshot under
   * @param snapshotBytes Serialized snapshot for the given {@link TableDefinition}.
   * @param database DB to insert the snapshot to
   */
  protected static final void insertSnapshot(
      long key, byte[] snapshotBytes, SQLiteDatabase database, TableDefinition tableDefinition) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("snapshot_proto", snapshotBytes);
    contentValues.put("snapshot_time", key);
    // insertOrThrow raises SQLException instead of returning -1, so a failed row reaches the catch
    // in insertSnapshots and the batch is not marked successful.
    database.insertOrThrow(tableDefinition.getTableName(), null, contentValues);
  }

  /**
   * Releases this instance's reference to the shared {@link DatabaseHandle}. The underlying helper
   * is closed once the last reference has been released.
   *
   * <p>close() should be called to release resources once this instance will not be used anymore.
   */
  @Override
  public final void close() {
    // getAndSet(false) lets only the first close() on this instance release its reference, so
    // repeated calls cannot decrement refCount twice.
    if (open.getAndSet(false)) {
      synchronized (dbHelper.lock) {
        Checks.checkState(dbHelper.refCount > 0, "Attempting to call close() but already closed!");
        // The shared helper closes when the count reaches zero. For example, with two instances on
        // one handle, the first close goes 2 to 1 and the second goes 1 to 0 and closes the
        // helper.
        if (--dbHelper.refCount <= 0) {
          ((SQLiteOpenHelper) dbHelper.openHelper).close();
        }
      }
    }
  }

  /**
   * Deletes all snapshots with a time at or before the given timestamp. Logs and does nothing more
   * if an error is thrown.
   *
   * @param timestamp snapshots at or before this time in milliseconds since epoch are deleted.
   * @return number of rows deleted.
   */
  protected final int deleteSnapshotsOlderThan(long timestamp, TableDefinition tableDefinition) {
    checkNotClosed();
    int count = 0;
    SQLiteDatabase database = dbHelper.getDatabase();
    try {
      // The delete runs in a transaction. The finally block always ends it, and it commits only if
      // setTransactionSuccessful() was reached.
      database.beginTransaction();
      count =
          database.delete(
              tableDefinition.getTableName(), "snapshot_time <= " + timestamp, null);
      database.setTransactionSuccessful();
    } catch (SQLException e) {
      logger
          .atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/libraries/smartbattery/appusage/database/SnapshotBasedDb",
              "deleteSnapshotsOlderThan",
              133,
              "SnapshotBasedDb.java")
          .log("Could not delete snapshots");
    } finally {
      endTransactionIfOpen(database);
    }
    // Stays 0 when the delete failed, which matches "nothing deleted".
    return count;
  }

  /**
   * @param startTime the start time in milliseconds since epoch including this value.
   * @param endTime the end time in milliseconds since epoch including this value.
   * @param tableDefinition the table to query from.
   * @param withIds whether to return ids of the snapshots.
   * @return a pair consisting of a list of serialized snapshots bytes from the database and a list
   *     of their row ids
   */
  protected final Pair querySnapshotsBytesWithIds(
      long startTime, long endTime, TableDefinition tableDefinition, boolean withIds) {
    checkNotClosed();
    // BETWEEN includes both bounds, and rows come back oldest first.
    String query =
        "SELECT * FROM "
            + tableDefinition.getTableName()
            + " WHERE snapshot_time BETWEEN ? AND ?  ORDER BY snapshot_time ASC";

    try {
      SQLiteDatabase database = dbHelper.getDatabase();
      // try-with-resources closes the cursor here, because readSnapshotBytes leaves it open.
      try (Cursor cursor =
          database.rawQuery(
              query, new String[] {Long.toString(startTime), Long.toString(endTime)})) {
        return readSnapshotBytes(cursor, withIds);
      }
    } catch (SQLException e) {
      logger
          .atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/libraries/smartbattery/appusage/database/SnapshotBasedDb",
              "querySnapshotsBytesWithIds",
              113,
              "SnapshotBasedDb.java")
          .log("Could not query database to get Cursor");
      // On failure both elements of the pair are the same empty instance.
      ImmutableList empty = EmptyDoubleColumn.INSTANCE;
      return Pair.create(empty, empty);
    }
  }

  /**
   * @param startTime the start time in milliseconds since epoch including this value.
   * @param endTime the end time in milliseconds since epoch including this value.
   * @param tableDefinition the table to query from.
   * @return a list of serialized snapshots bytes from the database.
   */
  public final List querySnapshotsBytes(
      long startTime, long endTime, TableDefinition tableDefinition) {
    // Ids are not requested, so only the snapshot list is returned.
    return (List)
        querySnapshotsBytesWithIds(startTime, endTime, tableDefinition, /* withIds= */ false)
            .first;
  }

  /** Protects against accidental usage after close. */
  protected final void checkNotClosed() {
    Checks.checkState(open.get(), "Database close() has already been called");
  }

  /**
   * Inserts the provided snapshots bytes to the database.
   *
   * @param serializedSnapshots List containing pairs, with each pair containing a key in the first
   *     element and a serialized snapshot in a byte array in the second element.
   * @param tableDefinition The table to insert the snapshots to.
   */
  public final void insertSnapshots(
      List<Pair<Long, byte[]>> serializedSnapshots, TableDefinition tableDefinition) {
    checkNotClosed();
    SQLiteDatabase database = dbHelper.getDatabase();
    try {
      // All inserts share one transaction. A SQLException on any element leaves the whole batch
      // uncommitted, and it is logged, not rethrown.
      database.beginTransaction();
      serializedSnapshots.forEach(
          serializedSnapshot ->
              insertSnapshot(serializedSnapshot.first, serializedSnapshot.second, database, tableDefinition));
      database.setTransactionSuccessful();
    } catch (SQLException e) {
      logger
          .atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/libraries/smartbattery/appusage/database/SnapshotBasedDb",
              "insertSnapshotsBytesSync",
              60,
              "SnapshotBasedDb.java")
          .log("Could not insert snapshots");
    } finally {
      endTransactionIfOpen(database);
    }
  }
}
