/*
 * Stores, reads, prunes and rewrites InferenceRequest snapshots in the appBucketsSnapshots SQLite
 * table, each row holding the serialized message and its timestamp. Each instance registers with a
 * shared DatabaseHolder by raising openCount under the holder's lock, and close() gives that count
 * back. Every public data method first checks that close() has not run. Writes run inside a
 * transaction that endTransactionIfOpen finishes in a finally block. An SQLException is reported
 * and logged rather than thrown, and the transaction rolls back unless setTransactionSuccessful
 * was reached.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppSnapshotDao
    implements AutoCloseable {
  /**
   * Starts true and is set to false by close(); getAndSet there means repeated close calls release
   * the shared count only once.
   */
  private final AtomicBoolean open = new AtomicBoolean(true);
  private final DatabaseHolder database;
  private final MetricsLogger snapshotStore;

  public AppSnapshotDao(DatabaseHolder databaseHolder, MetricsLogger snapshotStore)
  {
    this.database = databaseHolder;
    // openCount is shared by every DAO on the same holder, so it is changed only under
    // holder.lock; close() decrements it the same way.
    synchronized (databaseHolder.lock) {
      databaseHolder.openCount++;
    }

    this.snapshotStore = snapshotStore;
  }

  /**
   * Reads every row of the cursor and parses its snapshot_proto column. Rows that fail to parse or
   * cast are counted, reported and skipped, so the result can be shorter than the row count. The
   * cursor is closed here in every case, so callers must not reuse it. A missing column makes
   * getColumnIndexOrThrow throw IllegalArgumentException, which is not caught here.
   */
  private final List parseSnapshots(Cursor cursor)
  {
    List snapshots = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        try {
          byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("snapshot_proto"));
          snapshots.add(GeneratedMessageLite.parseFrom(InferenceRequest.DEFAULT_INSTANCE, blob));
        } catch (InvalidProtocolBufferException|ClassCastException protoErr) {
          this.snapshotStore.incrementCounter("app_buckets_parse_proto_errors");
          CrashReporter.reportCrash(protoErr);
          Log.e("Zebedee-appSnapshotDb", "Could not parse bytes into AppBucketsSnapshot proto.", protoErr);
        }
      }
    } finally {
      cursor.close();
    }

    return snapshots;
  }

  /**
   * timestampMillis goes into snapshot_time, the column every query and delete in this class
   * filters on. insertOrThrow turns a failed insert into an SQLException, which the caller's
   * transaction catches.
   */
  private static void insertSnapshot(InferenceRequest snapshot, SQLiteDatabase db) {
    ContentValues values = new ContentValues();
    values.put("snapshot_proto", snapshot.toByteArray());
    values.put("snapshot_time", Long.valueOf(snapshot.timestampMillis));

    db.insertOrThrow("appBucketsSnapshots", null, values);
  }

  /**
   * Skips endTransaction when the database is closed or no transaction is open, since calling it
   * then would throw from inside the callers' finally blocks.
   */
  private static final void endTransactionIfOpen(SQLiteDatabase db)
  {
    if ((db.isOpen()) && (db.inTransaction()))
      db.endTransaction();
  }

  /**
   * All inserts share one transaction, so if any insert throws, none of the list is kept; an empty
   * list commits an empty transaction.
   */
  public final void saveSnapshots(List snapshots)
  {
    Checks.checkState(this.open.get(), "close() has already been called");
    SQLiteDatabase db = this.database.getDatabase();
    try {
      db.beginTransaction();
      for (InferenceRequest snapshot : (List<InferenceRequest>) snapshots) {
        insertSnapshot(snapshot, db);
      }
      db.setTransactionSuccessful();
    } catch (SQLException exception) {
      CrashReporter.reportCrash(exception);
      Log.e("Zebedee-appSnapshotDb", "Could not insert snapshots", exception);
    } finally {
      endTransactionIfOpen(db);
    }
  }

  /**
   * Returns snapshots with start <= snapshot_time <= end, both ends inclusive, oldest first. On a
   * query error it returns an immutable empty list, so callers cannot tell an error from having no
   * data.
   */
  public final List getSnapshots(long start, long end)
  {
    Checks.checkState(this.open.get(), "close() has already been called");
    try
    {
      return parseSnapshots(this.database.getDatabase().rawQuery(
          "SELECT * FROM appBucketsSnapshots WHERE snapshot_time BETWEEN ? AND ?  ORDER BY snapshot_time ASC",
          new String[] { Long.toString(start), Long.toString(end) }));
    }
    catch (SQLException exception) {
      CrashReporter.reportCrash(exception);
      Log.e("Zebedee-appSnapshotDb", "Could not query snapshots", exception);
    }return Collections.emptyList();
  }

  /**
   * Deletes rows whose snapshot_time is at or before time, so the bound is inclusive, and returns
   * how many were removed; the result stays 0 if the delete throws.
   */
  public final int deleteSnapshotsBefore(long time)
  {
    Checks.checkState(this.open.get(), "close() has already been called");
    SQLiteDatabase db = this.database.getDatabase();
    int rowDeleted = 0;
    try {
      db.beginTransaction();
      rowDeleted = db.delete("appBucketsSnapshots", "snapshot_time <= " + time, null);
      db.setTransactionSuccessful();
    }
    catch (SQLException exception) {
      CrashReporter.reportCrash(exception);
      Log.e("Zebedee-appSnapshotDb", "Could not delete snapshots", exception);
    } finally {
      endTransactionIfOpen(db);
    }
    return rowDeleted;
  }

  /**
   * Only the first call has an effect. When the last open DAO on the holder closes, the helper is
   * closed, which closes the shared database for every user of that holder.
   */
  @Override
  public final void close() {
    if (this.open.getAndSet(false)) {
      DatabaseHolder database = this.database;
      synchronized (database.lock) {
        Checks.checkState(database.openCount > 0, "Attempting to call close() but already closed!");
        // The shared database is closed once its last user lets go.
        if (--database.openCount <= 0) {
          database.helper.close();
        }
      }
    }
  }

  /**
   * Rewrites every snapshot stored at exactly currentTime so that its windowMillis equals
   * nextSnapshotTime. The read, delete and reinsert all run in one transaction, so a failure
   * partway through leaves the old rows in place.
   */
  public final void setNextSnapshotTime(long currentTime, long nextSnapshotTime)
  {
    Checks.checkState(this.open.get(), "close() has already been called");

    SQLiteDatabase db = this.database.getDatabase();
    try {
      db.beginTransaction();

      List candidates = parseSnapshots(
        db.rawQuery("SELECT * FROM appBucketsSnapshots WHERE snapshot_time = ?", new String[] { Long.toString(currentTime) }));

      List updatedSnapshots = new ArrayList<>();
      for (InferenceRequest candidate : (List<InferenceRequest>) candidates) {
        // Candidates that already carry the value are reinserted unchanged, so the delete below
        // does not lose them.
        if (nextSnapshotTime != candidate.windowMillis) {
          MessageBuilder newSnapshot = (MessageBuilder)candidate.E(5);
          newSnapshot.m(candidate);
          if (newSnapshot.c) {
            newSnapshot.e();
            newSnapshot.c = false;
          }
          InferenceRequest instance = (InferenceRequest)newSnapshot.b;
          instance.bitField |= 8;
          instance.windowMillis = nextSnapshotTime;
          updatedSnapshots.add((InferenceRequest)newSnapshot.k());
        } else {
          Log.w("Zebedee-appSnapshotDb", "Attempted to set next snapshot time, but it's already set.");
          updatedSnapshots.add(candidate);
        }
      }
      // Rows are deleted and reinserted instead of updated, so the reinserted rows get fresh _id
      // values, and the size-limit trigger on the table counts them as new inserts.
      int count = db.delete("appBucketsSnapshots", "snapshot_time = " + currentTime, null);
      for (InferenceRequest updatedSnapshot : (List<InferenceRequest>) updatedSnapshots) {
        insertSnapshot(updatedSnapshot, db);
      }

      int updatedSnapshotsSize = updatedSnapshots.size();
      StringBuilder builder = new StringBuilder(64);
      builder.append("Replaced ");
      builder.append(count);
      builder.append(" snapshots with ");
      builder.append(updatedSnapshotsSize);
      builder.append(" containing next snapshot time.");
      builder.toString();
      db.setTransactionSuccessful();
    } catch (SQLException exception) {
      CrashReporter.reportCrash(exception);
      Log.e("Zebedee-appSnapshotDb", "Could not add next snapshot time", exception);
    } finally {
      endTransactionIfOpen(db);
    }
  }
}
