/*
 * Stores TrainingCheckpoint protos in the personalTrainingStats table. insertStats turns each
 * checkpoint into a pair of its start timestamp and serialized bytes and writes the pairs through
 * the base class. getLatestTrainingStats reads back the rows at the newest snapshot time and
 * parses them.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;


import java.util.ArrayList;
import java.util.List;

public final class PersonalTrainingStatsDb extends SnapshotBasedDb {
  private static final GoogleLogger LOGGER;

  public static final TableDefinition TABLE;
  static {
    LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/database/PersonalTrainingStatsDb");
    TABLE = new PersonalTrainingStatsTable();
  }

  public PersonalTrainingStatsDb(DatabaseHandle databaseHandle) {
    super(databaseHandle);
  }

  /**
   * Parses TrainingCheckpoint messages; entries that fail to parse are logged and skipped.
   */
  public static List getPersonalFeaturesFromBytesList(List list) {
    ArrayList stats = new ArrayList(list.size());
    for (byte[] bytes : (List<byte[]>) list) {
      try {
        ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
        GeneratedMessageLite instance = GeneratedMessageLite.parsePartialFrom(TrainingCheckpoint.DEFAULT_INSTANCE, bytes, 0, bytes.length, extensionRegistry);
        GeneratedMessageLite.checkMessageInitialized(instance);
        TrainingCheckpoint trainingStats = (TrainingCheckpoint) instance;
        stats.add(trainingStats);
      } catch (InvalidProtocolBufferException | ClassCastException e) {
        ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/PersonalTrainingStatsDb", "getPersonalFeaturesFromBytesList", 126, "PersonalTrainingStatsDb.java")).log("Could not parse bytes into PersonalTrainingStats proto");
      }
    }
    return stats;
  }

  /**
   * Returns the first parsed checkpoint among the rows that share the largest snapshot_time. It
   * returns null when the table is empty, when no row there parses, or when the query throws an
   * SQLException, which is logged and not rethrown.
   */
  public final TrainingCheckpoint getLatestTrainingStats() {
    TrainingCheckpoint latest = null;
    try {
      SQLiteDatabase db = dbHelper.getDatabase();
      // The subquery picks the maximum time, so several rows written with the same time can all
      // match; only the first one that parses is used.
      try (Cursor cursor = db.rawQuery("SELECT * FROM personalTrainingStats WHERE snapshot_time=(SELECT max(snapshot_time) FROM personalTrainingStats)", null)) {
        List stats = getPersonalFeaturesFromBytesList((List) readSnapshotBytes(cursor, false).first);
        if (!stats.isEmpty()) {
          latest = (TrainingCheckpoint) stats.get(0);
        }
      }
      return latest;
    } catch (SQLException e) {
      ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/PersonalTrainingStatsDb", "getLatestTrainingStats", 92, "PersonalTrainingStatsDb.java")).log("Could not query snapshots");
      return latest;
    }
  }

  public final void insertStats(List stats) {
    // The size of stats presizes the list.
    ArrayList byteArrays = new ArrayList(stats.size());
    // Each entry becomes a (startTimestamp, bytes) pair, the form that insertSnapshots takes.
    stats.forEach(new TaggedConsumer(byteArrays, 0));
    // An empty stats list yields an empty list of pairs for insertSnapshots.
    insertSnapshots(byteArrays, TABLE);
  }
}
