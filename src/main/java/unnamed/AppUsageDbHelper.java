/*
 * Opens appusage.db at schema version 3. It creates the snapshot table with its size-limiting
 * trigger and the two tables defined by PersonalFeatureSnapshotDb and PersonalTrainingStatsDb.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class AppUsageDbHelper extends SQLiteOpenHelper {
  public AppUsageDbHelper(final Context context) {
    super(context, "appusage.db", null, 3);
  }
  
  @Override
  public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
    sqLiteDatabase.execSQL("CREATE TABLE appBucketsSnapshots (_id INTEGER PRIMARY KEY,snapshot_proto BLOB,snapshot_time INTEGER)");
    // Keeps only the newest 1000 rows, checked on every 1000th insert.
    sqLiteDatabase.execSQL("CREATE TRIGGER limitSize AFTER  INSERT ON appBucketsSnapshots WHEN  NEW._id % 1000 = 0  BEGIN  DELETE FROM appBucketsSnapshots WHERE _id < (SELECT MIN(_id) FROM (SELECT _id FROM appBucketsSnapshots ORDER BY _id DESC LIMIT 1000)); END");
    // The on-device training tables share the snapshot schema of TableDefinition.
    sqLiteDatabase.execSQL(PersonalFeatureSnapshotDb.TABLE.createTableSql());
    sqLiteDatabase.execSQL(PersonalTrainingStatsDb.TABLE.createTableSql());
  }
  
  @Override
  public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    if (n < 2) {
      sqLiteDatabase.execSQL("DELETE FROM appBucketsSnapshots");
    }
    if (n < 3) {
      // This is the same statement as in onCreate; the two must be kept identical, or new and
      // upgraded databases end up with different triggers.
      sqLiteDatabase.execSQL("CREATE TRIGGER limitSize AFTER  INSERT ON appBucketsSnapshots WHEN  NEW._id % 1000 = 0  BEGIN  DELETE FROM appBucketsSnapshots WHERE _id < (SELECT MIN(_id) FROM (SELECT _id FROM appBucketsSnapshots ORDER BY _id DESC LIMIT 1000)); END");
    }
  }
}
