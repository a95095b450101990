/*
 * Persists snapshot records as serialized protobuf bytes in the appBucketsSnapshots table, using
 * the DatabaseTable helpers for range queries, deletion and insertion. Reads go through
 * parseSnapshots, which turns each row's bytes into a ModelTrainingConfig. addNextSnapshotTime
 * rewrites every row for one snapshot time inside a single transaction: it reads and parses them,
 * sets endMillis where needed, deletes the originals and inserts the updated copies.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores app bucket snapshots in a sqlite table.
 */
public final class AppBucketsSnapshotStore extends DatabaseTable {

  private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb");

  /**
   * Shared table definition passed to every base-class helper; it supplies the table name
   * appBucketsSnapshots.
   */
  public static final TableDefinition SNAPSHOTS_TABLE = new AppBucketsSnapshotsTable();

  /**
   * Used only to count snapshots whose bytes fail to parse.
   */
  private final Metrics metrics;

  public AppBucketsSnapshotStore(DatabaseHelper databaseHelper, Metrics metrics) {
    super(databaseHelper);
    this.metrics = metrics;
  }

  /**
   * Delegates to the base helper for this table and returns the count that helper reports.
   */
  public final int deleteBefore(long expiryMillis) {
    return deleteEntriesBefore(expiryMillis, SNAPSHOTS_TABLE);
  }

  /**
   * Rows whose bytes fail to parse are omitted, so the list can be shorter than the number of rows
   * in the range.
   */
  public final List getSnapshots(long startMillis, long endMillis) {
    List protoBytes = queryRange(startMillis, endMillis, SNAPSHOTS_TABLE);
    return parseSnapshots(protoBytes);
  }


  /**
   * Updates the snapshots stored at {@code snapshotTime} to carry {@code nextSnapshotTime}.
   */
  public final void addNextSnapshotTime(long snapshotTime, long nextSnapshotTime) {
    ensureInitialized();
    SQLiteDatabase db = dbHelper.getDatabase();
    // Read, delete and reinsert share one transaction; it is marked successful only after all of
    // them finish, and a caught SQLException skips that mark.
    db.beginTransaction();

    try (Cursor cursor = db.rawQuery("SELECT * FROM appBucketsSnapshots WHERE snapshot_time = ?",
        new String[]{
            Long.toString(snapshotTime)}
    )) {
      // The first element of readCursor's result is the list of raw proto bytes for the matching
      // rows.
      List snapshots = parseSnapshots((List) readCursor(cursor, false).first);

      List<ModelTrainingConfig> updatedSnapshots = new ArrayList<>();
      for (ModelTrainingConfig s : (List<ModelTrainingConfig>) snapshots) {
        // Only snapshots whose endMillis differs are rebuilt: with nextSnapshotTime 5000, a
        // snapshot already ending at 5000 is kept as is with a warning, while any other gets
        // endMillis 5000 and bit 8 of fieldFlags.
        if (nextSnapshotTime != s.endMillis) {
          MessageBuilder builder = s.toBuilder();
          builder.ensureMutable();
          ModelTrainingConfig updated = (ModelTrainingConfig) builder.instance;
          updated.fieldFlags |= 8;
          updated.endMillis = nextSnapshotTime;
          updatedSnapshots.add((ModelTrainingConfig) builder.build());
        } else {
          LOGGER.atWarning()
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb",
                  "addNextSnapshotTime", 94, "AppBucketsSnapshotDb.java")
              .log("Attempted to set next snapshot time, but it's already set.");
          updatedSnapshots.add(s);
        }
      }

      String snapshotTimeStr = String.valueOf(snapshotTime);
      // Deletes every row at this snapshot time, including rows whose bytes failed to parse above;
      // those are not in updatedSnapshots and so are not reinserted, which is why deletionCount
      // can exceed the reinserted count.
      int deletionCount = db.delete("appBucketsSnapshots", "snapshot_time = " + snapshotTimeStr,
          null);
      // put the updated snapshots back in, which have the next snapshot time populated (if it
      // hasn't been populated before).
      for (ModelTrainingConfig appBucketsSnapshot : updatedSnapshots) {
        // Each snapshot is written back with its startMillis as the time argument, inside the same
        // transaction.
        insertEntry(appBucketsSnapshot.startMillis, appBucketsSnapshot.toByteArray(), db, SNAPSHOTS_TABLE);
      }

      LOGGER.atInfo()
          .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb",
              "addNextSnapshotTime", 111, "AppBucketsSnapshotDb.java")
          .log("Replaced %d snapshots with %d containing next snapshot time.", deletionCount,
              updatedSnapshots.size());

      db.setTransactionSuccessful();
    } catch (SQLException e) {
      // The failure is logged, not rethrown, so callers get no signal whether the rows were
      // replaced.
      LOGGER.atSevere().withCause(e)
          .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb",
              "addNextSnapshotTime", 118, "AppBucketsSnapshotDb.java")
          .log("Could not add next snapshot time");
    } finally {
      endTransaction(db);
    }
  }

  /**
   * Convert the proto bytes retrieved from sqlite to a list of {@link ModelTrainingConfig}.
   */
  private List parseSnapshots(List protoAppBucketsSnapshots) {
    // Each entry is parsed on its own with an empty extension registry; bad bytes or a wrong
    // message type increment app_buckets_parse_proto_errors and skip that entry, so the output
    // keeps input order minus failures.
    List appBuckets = new ArrayList<>(protoAppBucketsSnapshots.size());
    for (byte[] proto : (List<byte[]>) protoAppBucketsSnapshots) {
      try {
        ProtoExtensions extensions = ProtoExtensions.getEmpty();
        appBuckets.add(
            (ModelTrainingConfig) GeneratedMessageLite.parseFrom(ModelTrainingConfig.DEFAULT_INSTANCE, proto, extensions));
      } catch (InvalidProtocolBufferException | ClassCastException e) {
        metrics.incrementCounter("app_buckets_parse_proto_errors");
        LOGGER.atSevere().withCause(e)
            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb",
                "appBucketsSnapshotsFromBytesList", 133, "AppBucketsSnapshotDb.java")
            .log("Could not parse bytes into AppBucketsSnapshot proto.");
      }
    }

    return appBuckets;
  }
}
