/*
 * Stores and edits app bucket snapshots, serialized SessionRecord protos, in the
 * appBucketsSnapshots table through the SnapshotBasedDb helpers. Reads go through a parse helper
 * that turns stored byte arrays into SessionRecord objects, dropping any that fail to parse and
 * counting each failure with the injected AppUsageLogger. addNextSnapshotTime rewrites every row
 * at one snapshot time inside a single transaction, so the delete and the reinserts land together.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class AppBucketsSnapshotDb extends SnapshotBasedDb {
  private static final GoogleLogger LOGGER;
  /**
   * Receives one launch event, tagged app_buckets_parse_proto_errors, for each row that fails to
   * parse.
   */
  private final AppUsageLogger statsLogger;

  public static final TableDefinition TABLE;
  static {
    LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb");
    TABLE = new AppBucketsSnapshotTable();
  }

  public AppBucketsSnapshotDb(DatabaseHandle databaseHandle, AppUsageLogger appUsageLogger) {
    super(databaseHandle);
    statsLogger = appUsageLogger;
  }

  /**
   * Returns SessionRecords in the order of the input byte arrays. An entry that fails to parse, or
   * parses to a message missing required fields, is logged, counted and left out, so the result
   * can be shorter than the input and is empty for an empty input.
   */
  private final List appBucketsSnapshotsFromBytesList(List list) {
    ArrayList arrayList = new ArrayList(list.size());
    for (byte[] bytes : (List<byte[]>) list) {
      try {
        ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
        GeneratedMessageLite instance = GeneratedMessageLite.parsePartialFrom(SessionRecord.DEFAULT_INSTANCE, bytes, 0, bytes.length, extensionRegistry);
        GeneratedMessageLite.checkMessageInitialized(instance);
        SessionRecord snapshot = (SessionRecord) instance;
        arrayList.add(snapshot);
      } catch (InvalidProtocolBufferException | ClassCastException e) {
        statsLogger.logLaunch("app_buckets_parse_proto_errors");
        ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb", "appBucketsSnapshotsFromBytesList", 133, "AppBucketsSnapshotDb.java")).log("Could not parse bytes into AppBucketsSnapshot proto.");
      }
    }
    return arrayList;
  }

  public final int countSince(long timestamp) {
    // Hands the cutoff and this table to deleteSnapshotsOlderThan and returns the int it gives
    // back.
    return deleteSnapshotsOlderThan(timestamp, TABLE);
  }

  public final List getSnapshots(long start, long end) {
    return appBucketsSnapshotsFromBytesList(querySnapshotsBytes(start, end, TABLE));
  }

  public final void addNextSnapshotTime(long snapshotStartTime, long nextSnapshotStartTime) {
    checkNotClosed();
    SQLiteDatabase db = dbHelper.getDatabase();

    db.beginTransaction();
    try (Cursor cursor = db.rawQuery("SELECT * FROM appBucketsSnapshots WHERE snapshot_time = ?", new String[] {Long.toString(snapshotStartTime)})) {
      // Only the first element of the pair from readSnapshotBytes, the list of stored byte arrays,
      // is used here.
      List snapshots = appBucketsSnapshotsFromBytesList((List) readSnapshotBytes(cursor, false).first);
      List newSnapshots = new ArrayList();
      for (SessionRecord snapshot : (List<SessionRecord>) snapshots) {
        // A record whose end time already equals nextSnapshotStartTime is kept as it is. Any other
        // record gets a rebuilt copy with endTimeMillis set to that time and bit 8 set in version.
        if (nextSnapshotStartTime != snapshot.endTimeMillis) {
          MessageBuilder builder = (MessageBuilder) snapshot.dynamicMethod(5, null);
          builder.mergeFrom(snapshot);
          if (!builder.message.isMutable()) {
            builder.copyOnWrite();
          }
          GeneratedMessageLite message = builder.message;
          SessionRecord newSnapshot = (SessionRecord) message;
          newSnapshot.version = 8 | newSnapshot.version;
          newSnapshot.endTimeMillis = nextSnapshotStartTime;
          newSnapshots.add((SessionRecord) builder.build());
        } else {
          ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb", "addNextSnapshotTime", 94, "AppBucketsSnapshotDb.java")).log("Attempted to set next snapshot time, but it's already set.");
          newSnapshots.add(snapshot);
        }
      }
      // Deletes every row at snapshotStartTime, including any whose bytes failed to parse. Only
      // parsed records are written back, so such rows do not come back.
      int replacedRows =
          db.delete(
              "appBucketsSnapshots", "snapshot_time = " + snapshotStartTime, null);
      for (SessionRecord snapshot : (List<SessionRecord>) newSnapshots) {
        // Each record is written back keyed by its own startTimeMillis, not by snapshotStartTime.
        insertSnapshot(snapshot.startTimeMillis, snapshot.toByteArray(), db, TABLE);
      }
      ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb", "addNextSnapshotTime", 111, "AppBucketsSnapshotDb.java")).log("Replaced %d snapshots with %d containing next snapshot time.", replacedRows, newSnapshots.size());
      // When an SQLException is thrown this is skipped, the error is logged and not rethrown, and
      // the transaction is never marked successful.
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/AppBucketsSnapshotDb", "addNextSnapshotTime", 118, "AppBucketsSnapshotDb.java")).log("Could not add next snapshot time");
    } finally {
      endTransactionIfOpen(db);
    }
  }
}
