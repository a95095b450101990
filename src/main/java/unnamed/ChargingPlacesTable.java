/*
 * Keeps named charging places in the charging_places table and hands back their row ids, which
 * battery_event rows reference through place_key. insertPlace either inserts a new place or, when
 * the place_api_id is already stored, looks up the existing row id. One shared instance is
 * obtained through getInstance.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ChargingPlacesTable implements DatabaseTable {
  private static ChargingPlacesTable instance = null;
  private final Context context;

  private ChargingPlacesTable(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public final void createTable(SQLiteDatabase sQLiteDatabase) {
    // A repeated place_api_id is silently ignored instead of raising an error, and insertPlace
    // relies on that.
    sQLiteDatabase.execSQL("CREATE TABLE charging_places(_id INTEGER PRIMARY KEY, place_name TEXT, place_api_id TEXT, UNIQUE(place_api_id) ON CONFLICT IGNORE)");
  }

  public final long insertPlace(String str, String str2) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("place_name", str);
    contentValues.put("place_api_id", str2);
    // An ignored duplicate returns -1 here instead of a row id, which sends control to the lookup
    // below.
    long insertWithOnConflict = TurboDatabase.getInstance(this.context).getWritableDatabase().insertWithOnConflict("charging_places", null, contentValues, 4);
    if (insertWithOnConflict != -1) {
      return insertWithOnConflict;
    }
    // The place already exists; look up its row id instead.
    SQLiteDatabase readableDatabase = TurboDatabase.getInstance(this.context).getReadableDatabase();
    String str3 = "place_api_id = ?";
    String[] strArr = new String[]{str2};
    Cursor query = readableDatabase.query("charging_places", null, str3, strArr, null, null, null, null);
    // Stays -1 when no row with this place_api_id is found.
    long placeId = -1;
    if (query != null && query.getCount() > 0) {
      try {
        int columnIndex = query.getColumnIndex("_id");
        query.moveToFirst();
        placeId = query.getLong(columnIndex);
      } finally {
        query.close();
      }
    } else if (query != null) {
      query.close();
    }
    return placeId;
  }

  /**
   * This table has no schema changes on any version upgrade.
   */
  @Override
  public final void upgradeTable(SQLiteDatabase sQLiteDatabase, int i, int i2) {
  }

  public static synchronized ChargingPlacesTable getInstance(Context context) {
    ChargingPlacesTable chargingPlacesTable;
    synchronized (ChargingPlacesTable.class) {
      if (instance == null) {
        instance = new ChargingPlacesTable(context);
      }
      chargingPlacesTable = instance;
    }
    return chargingPlacesTable;
  }
}
