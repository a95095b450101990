package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The slider interactions stored in zebedee.db (table userBrightnessChangeData: _id, proto,
 * timestamp). Instances are handed to the offline models as their data source.
 */
public final class AppContext {
  private static final String TAG = "Zebedee-UserDataBuffer";

  /** The row of an interaction: its serialized proto and its sample time. */
  public static ContentValues toContentValues(SliderInteraction interaction) {
    ContentValues values = new ContentValues();
    values.put("proto", interaction.proto.toByteArray());
    values.put("timestamp", interaction.getSensorEvent().getTimestampSeconds());
    return values;
  }

  /** Deletes the row the cursor is on. */
  public static void deleteCurrentRow(SQLiteDatabase database, Cursor cursor) {
    database.delete("userBrightnessChangeData", "_id = ?",
        new String[] {Long.toString(cursor.getLong(cursor.getColumnIndex("_id")))});
  }

  /** The highest row id, or Long.MIN_VALUE when there is none. */
  public static long getMaxId(BrightnessDatabaseManager databaseManager) {
    SQLiteDatabase database = databaseManager.acquireDatabase();
    try (Cursor cursor = database.rawQuery(
        "SELECT _id FROM userBrightnessChangeData ORDER BY _id DESC LIMIT 1", null)) {
      return cursor.moveToNext() ? cursor.getLong(0) : Long.MIN_VALUE;
    } finally {
      databaseManager.releaseDatabase();
    }
  }

  public static List<SliderInteraction> getAllInteractions(BrightnessDatabaseManager databaseManager) {
    return getInteractions(Long.MAX_VALUE, Long.MIN_VALUE, databaseManager);
  }

  /**
   * Up to count interactions stored after row afterId, newest first (Long.MAX_VALUE: all). A row
   * whose proto cannot be parsed is deleted and reported.
   */
  public static List<SliderInteraction> getInteractions(long count, long afterId,
      BrightnessDatabaseManager databaseManager) {
    List<SliderInteraction> interactions = new ArrayList<>();
    SQLiteDatabase database = databaseManager.acquireDatabase();
    try (Cursor cursor = database.rawQuery(
        "SELECT * FROM userBrightnessChangeData WHERE _id > ? ORDER BY _id DESC LIMIT ?",
        new String[] {Long.toString(afterId), Long.toString(count)})) {
      while (cursor.moveToNext()) {
        try {
          interactions.add(new SliderInteraction(cursor.getBlob(cursor.getColumnIndex("proto"))));
        } catch (InvalidProtocolBufferException e) {
          deleteCurrentRow(database, cursor);
          CrashReporter.reportCrash(e);
          Log.e(TAG, "Could not parse bytes into SliderInteraction proto.", e);
        }
      }
    } finally {
      databaseManager.releaseDatabase();
    }
    return interactions;
  }

  public static void insertInteractions(List<SliderInteraction> interactions,
      BrightnessDatabaseManager databaseManager) {
    SQLiteDatabase database = databaseManager.acquireDatabase();
    try {
      for (SliderInteraction interaction : interactions) {
        database.insert("userBrightnessChangeData", null, toContentValues(interaction));
      }
    } finally {
      databaseManager.releaseDatabase();
    }
  }
}
