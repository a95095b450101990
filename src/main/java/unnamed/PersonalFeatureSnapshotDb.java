/*
 * Keeps personal feature records, serialized AppUsageRecord protos, in the personalFeatures table
 * and later fills in a usage value for them. amendNextLaunchInformation reads rows from a window
 * that ends one day before a given time. It parses the rows one by one so each record keeps its
 * row id, asks AppUsage for stats covering the window, and replaces each row with a copy that
 * carries the computed value. The whole rewrite runs in one transaction.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PersonalFeatureSnapshotDb extends SnapshotBasedDb {
  private static final GoogleLogger LOGGER;

  public static final TableDefinition TABLE;
  static {
    LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/database/PersonalFeatureSnapshotDb");
    TABLE = new PersonalFeaturesTable();
  }

  public PersonalFeatureSnapshotDb(DatabaseHandle databaseHandle) {
    super(databaseHandle);
  }

  /**
   * Follows the same parse-and-skip rule as the other snapshot databases: each failure is logged
   * and left out, so the result may be shorter than the input.
   */
  public static List getPersonalFeaturesFromBytesList(List list) {
    ArrayList arrayList = new ArrayList(list.size());
    for (byte[] bytes : (List<byte[]>) list) {
      try {
        ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
        GeneratedMessageLite instance = GeneratedMessageLite.parsePartialFrom(AppUsageRecord.DEFAULT_INSTANCE, bytes, 0, bytes.length, extensionRegistry);
        GeneratedMessageLite.checkMessageInitialized(instance);
        AppUsageRecord record = (AppUsageRecord) instance;
        arrayList.add(record);
      } catch (InvalidProtocolBufferException | ClassCastException e) {
        ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/PersonalFeatureSnapshotDb", "getPersonalFeaturesFromBytesList", 131, "PersonalFeatureSnapshotDb.java")).log("Could not parse bytes into PersonalFeature proto.");
      }
    }
    return arrayList;
  }

  public final int countSince(long timestamp) {
    // Passes the cutoff and this table to deleteSnapshotsOlderThan and returns its result.
    return deleteSnapshotsOlderThan(timestamp, TABLE);
  }

  public final void amendNextLaunchInformation(AppUsage appUsage, long startTimestamp) {
    checkNotClosed();
    SQLiteDatabase db = dbHelper.getDatabase();

    try {
      db.beginTransaction();
      // For a startTimestamp of 1,000,000,000 the window runs from 308,800,000 to 913,600,000. The
      // products use int arithmetic and fit, since eight days is 691,200,000 ms.
      TableDefinition table = PersonalFeatureSnapshotDb.TABLE;
      // Features recorded between eight days and one day before startTimestamp.
      Pair idsAndSnapshots = querySnapshotsBytesWithIds(startTimestamp + (-8 * 24 * 60 * 60 * 1000), startTimestamp + (-24 * 60 * 60 * 1000), table, true);
      if (((List) idsAndSnapshots.first).isEmpty()) {
        // With no rows, the empty transaction is still marked successful, and the finally block
        // still runs on this return.
        db.setTransactionSuccessful();
        return;
      }
      List snapshots = (List) idsAndSnapshots.first;
      List features = new ArrayList(snapshots.size());
      List ids = new ArrayList(snapshots.size());
      for (int j = 0; j < snapshots.size(); j++) {
        // Parsing one entry at a time keeps features and ids index-aligned. A row that fails to
        // parse gets no id, so it is neither deleted nor rewritten.
        List parsed = getPersonalFeaturesFromBytesList(Collections.singletonList(snapshots.get(j)));
        if (!parsed.isEmpty()) {
          features.add(parsed.get(0));
          ids.add(((List) idsAndSnapshots.second).get(j));
        }
      }
      ((List) idsAndSnapshots.first).clear();
      if (features.isEmpty()) {
        db.setTransactionSuccessful();
        return;
      }
      appUsage.loadAppUsageStats(startTimestamp);
      // Stats are requested from the first parsed record's timestamp up to startTimestamp.
      Map statsInRange = appUsage.getStatsInRange(((AppUsageRecord) features.get(0)).timestamp, startTimestamp);
      for (int i = 0; i < features.size(); i++) {
        AppUsageRecord feature = (AppUsageRecord) features.get(i);
        long featureTime = feature.timestamp;
        String featurePackageName = feature.packageName;
        long dayFuture = 24 * 60 * 60 * 1000;
        // Usage is taken for the span from the record's timestamp to 24 hours later. A result of
        // zero or below is stored as Long.MAX_VALUE.
        long usageProportion = AppUsageUtil.getUsageProportion(featurePackageName, statsInRange, featureTime, dayFuture + featureTime);
        if (usageProportion <= 0) {
          usageProportion = Long.MAX_VALUE;
        }
        MessageBuilder builder = (MessageBuilder) feature.dynamicMethod(5, null);
        builder.mergeFrom(feature);
        if (!builder.message.isMutable()) {
          builder.copyOnWrite();
        }
        GeneratedMessageLite message = builder.message;
        AppUsageRecord updatedFeature = (AppUsageRecord) message;
        // Bit 32 of bitField is set together with launchCount.
        updatedFeature.bitField = 32 | updatedFeature.bitField;
        updatedFeature.launchCount = usageProportion;
        AppUsageRecord protoMessage = (AppUsageRecord) builder.build();
        // The old row is deleted by its _id and the rebuilt record is inserted under its original
        // timestamp, so the row gets whatever _id the insert assigns.
        db.delete("personalFeatures", "_id=?", new String[] {((Integer) ids.get(i)).toString()});
        insertSnapshot(featureTime, protoMessage.toByteArray(), db, table);
      }
      db.setTransactionSuccessful();
      ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/PersonalFeatureSnapshotDb", "amendNextLaunchInformation", 113, "PersonalFeatureSnapshotDb.java")).log("amendNextLaunchInformation(): Inserted %d record(s).",  ((List) idsAndSnapshots.second).size());
    } catch (SQLException e) {
      ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/database/PersonalFeatureSnapshotDb", "amendNextLaunchInformation", 116, "PersonalFeatureSnapshotDb.java")).log("Could not amend next launch information");
    } finally {
      endTransactionIfOpen(db);
    }
  }
}
