/*
 * Stores battery snapshots in the battery_event table of TurboDatabase and reads them back as
 * BatteryEventProto messages. insertEvent flattens the proto's enum fields into integer columns.
 * getLatestEvent and getRecentTimestamps both read rows ordered by timestamp_millis, newest first.
 * readEvents turns a cursor into protos and closes any non-null cursor it is given. TurboDatabase
 * creates and migrates the table through the DatabaseTable interface, and getInstance hands out
 * one shared instance bound to the application context.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class BatteryEventTable implements DatabaseTable {
  /**
   * Set on the first getInstance call and kept afterwards, so the first caller's application
   * context is the one used.
   */
  private static BatteryEventTable instance = null;
  public final Context context;

  private BatteryEventTable(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Converts every row into a BatteryEventProto in cursor order, and closes the cursor even when a
   * row fails. A null cursor yields an empty list. The timestamp, level, charge type and timezone
   * columns are read without an index check, so the cursor must contain them; only battery_saver
   * may be absent.
   */
  public static final List<BatteryEventProto> readEvents(Cursor cursor) {
    if (cursor == null) {
      return new ArrayList();
    }
    List<BatteryEventProto> arrayList;
    try {
      int count = cursor.getCount();
      arrayList = new ArrayList(count);
      int indexOfTimestamp = cursor.getColumnIndex("timestamp_millis");
      int indexOfBatteryLevel = cursor.getColumnIndex("battery_level");
      int indexOfChargeType = cursor.getColumnIndex("charge_type");
      int indexOfTimezone = cursor.getColumnIndex("timezone");
      int indexOfBatterySaver = cursor.getColumnIndex("battery_saver");
      for (int i2 = 0; i2 < count; i2++) {
        cursor.moveToPosition(i2);
        // A missing battery_saver column (index -1) and a stored -1 both fall back to 0 before the
        // mode mapping.
        int i = -1;
        if (indexOfBatterySaver != -1) {
          i = cursor.getInt(indexOfBatterySaver);
        }
        if (i == -1) {
          i = 0;
        }
        int fromValue = BatterySaverModes.fromValue(i);
        MessageBuilder createBuilder = BatteryEventProto.DEFAULT_INSTANCE.newBuilder();
        long j = cursor.getLong(indexOfTimestamp);
        // Every field write below is preceded by this same check, so a builder that has already
        // been built goes through copyOnWrite before it is changed.
        if (createBuilder.built) {
          createBuilder.copyOnWrite();
          createBuilder.built = false;
        }
        BatteryEventProto batteryEventProto = (BatteryEventProto) createBuilder.message;
        // Each setter also sets its presence bit in bitField: 1 level, 2 plug type, 4 timezone, 8
        // timestamp, 16 power-save mode.
        batteryEventProto.bitField |= 8;
        batteryEventProto.timestampMillis = j;
        i = cursor.getInt(indexOfBatteryLevel);
        if (createBuilder.built) {
          createBuilder.copyOnWrite();
          createBuilder.built = false;
        }
        batteryEventProto = (BatteryEventProto) createBuilder.message;
        batteryEventProto.bitField |= 1;
        batteryEventProto.level = i;
        int chargeType = ChargeTypes.forValue(cursor.getInt(indexOfChargeType));
        if (createBuilder.built) {
          createBuilder.copyOnWrite();
          createBuilder.built = false;
        }
        BatteryEventProto batteryEventProto2 = (BatteryEventProto) createBuilder.message;
        // plugType is stored as the mapped charge type minus one. A mapped value of 0 aborts the
        // whole read with a NullPointerException, and the finally block still closes the cursor.
        int i3 = chargeType - 1;
        if (chargeType == 0) {
          throw null;
        }
        batteryEventProto2.plugType = i3;
        batteryEventProto2.bitField |= 2;
        String timezone = cursor.getString(indexOfTimezone);
        if (createBuilder.built) {
          createBuilder.copyOnWrite();
          createBuilder.built = false;
        }
        BatteryEventProto batteryEventProto3 = (BatteryEventProto) createBuilder.message;
        // A NULL timezone column throws NullPointerException here, before the field is set.
        timezone.getClass();
        batteryEventProto3.bitField |= 4;
        batteryEventProto3.timeZoneId = timezone;
        // Same minus-one mapping as plugType: a mapped mode of 1 is stored as 0.
        int i4 = fromValue - 1;
        if (fromValue == 0) {
          throw null;
        }
        batteryEventProto3.powerSaveMode = i4;
        batteryEventProto3.bitField |= 16;
        arrayList.add((BatteryEventProto) createBuilder.build());
      }
    } finally {
      cursor.close();
    }
    return arrayList;
  }

  @Override
  public final void createTable(SQLiteDatabase sQLiteDatabase) {
    // timestamp_millis is the primary key, so two events in the same millisecond cannot both be
    // stored. place_key points at a charging_places row or is NULL.
    sQLiteDatabase.execSQL("CREATE TABLE battery_event(timestamp_millis INTEGER PRIMARY KEY DESC, battery_level INTEGER, charge_type INTEGER, battery_saver INTEGER, timezone TEXT, place_key INTEGER, FOREIGN KEY(place_key) REFERENCES charging_places(_id))");
  }

  @Override
  public final void upgradeTable(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    // Version 1 databases lose all stored events: the table is recreated with the current schema,
    // which already has battery_saver. A 1-to-3 upgrade takes only this branch, because the next
    // test needs i == 2.
    if (i < 2) {
      sQLiteDatabase.execSQL("DROP TABLE IF EXISTS battery_event");
      sQLiteDatabase.execSQL("CREATE TABLE battery_event(timestamp_millis INTEGER PRIMARY KEY DESC, battery_level INTEGER, charge_type INTEGER, battery_saver INTEGER, timezone TEXT, place_key INTEGER, FOREIGN KEY(place_key) REFERENCES charging_places(_id))");
    }
    // Only the exact 2-to-3 step adds battery_saver, and existing rows get 0.
    if (i == 2 && i2 == 3) {
      sQLiteDatabase.execSQL("ALTER TABLE battery_event ADD COLUMN battery_saver INTEGER DEFAULT 0");
    }
  }

  public final BatteryEventProto getLatestEvent() {
    SQLiteDatabase readableDatabase = TurboDatabase.getInstance(this.context).getReadableDatabase();
    String str = "battery_event";
    String str2 = "timestamp_millis DESC";
    // LIMIT 1 with descending timestamps returns just the newest row, and readEvents closes the
    // cursor.
    List readEvents = readEvents(readableDatabase.query(str, null, null, null, null, null, str2, "1"));
    if (readEvents.isEmpty()) {
      return null;
    }
    return (BatteryEventProto) readEvents.get(0);
  }

  /**
   * Returns up to i event times as Instants, newest first, so the head of the deque is the most
   * recent.
   */
  public final Deque<Instant> getRecentTimestamps(int i) {
    SQLiteDatabase readableDatabase = TurboDatabase.getInstance(this.context).getReadableDatabase();
    String str = "battery_event";
    String str2 = "timestamp_millis DESC";
    // The count is passed as SQL LIMIT text, so i = 0 returns no rows.
    Cursor query = readableDatabase.query(str, null, null, null, null, null, str2, Integer.toString(i));
    if (query == null) {
      return new ArrayDeque();
    }
    ArrayDeque arrayDeque;
    try {
      int count = query.getCount();
      arrayDeque = new ArrayDeque(count);
      int columnIndex = query.getColumnIndex("timestamp_millis");
      for (int i2 = 0; i2 < count; i2++) {
        query.moveToPosition(i2);
        arrayDeque.add(Instant.ofEpochMilli(query.getLong(columnIndex)));
      }
    } finally {
      query.close();
    }
    return arrayDeque;
  }

  /**
   * Writes one event. j is a charging place row id; -1, the value ChargingPlacesTable.insertPlace
   * returns when it finds no id, is stored as NULL.
   */
  public final void insertEvent(BatteryEventProto batteryEventProto, long j) {
    boolean z;
    ContentValues contentValues = new ContentValues();
    contentValues.put("timestamp_millis", Long.valueOf(batteryEventProto.timestampMillis));
    contentValues.put("battery_level", Integer.valueOf(batteryEventProto.level));
    // Enum fields are stored as the mapped value minus one. A mapped 0 is treated as 1, so it
    // stores 0 rather than -1.
    int fromValue = ChargeTypes.forValue(batteryEventProto.plugType);
    if (fromValue == 0) {
      fromValue = 1;
    }
    contentValues.put("charge_type", Integer.valueOf(fromValue - 1));
    contentValues.put("timezone", batteryEventProto.timeZoneId);
    String str = "place_key";
    if (j == -1) {
      contentValues.put(str, (Long) null);
    } else {
      contentValues.put(str, Long.valueOf(j));
    }
    fromValue = BatterySaverModes.fromValue(batteryEventProto.powerSaveMode);
    if (fromValue == 0) {
      fromValue = 1;
    }
    contentValues.put("battery_saver", Integer.valueOf(fromValue - 1));
    // SQLiteDatabase.insert signals failure, such as a duplicate timestamp, by returning -1 rather
    // than throwing.
    long insert = TurboDatabase.getInstance(this.context).getWritableDatabase().insert("battery_event", null, contentValues);
    if (insert < -1) {
      z = false;
    } else if (insert == -1) {
      z = false;
    } else {
      z = true;
    }
  }

  /**
   * Creates the instance on the first call; context arguments on later calls are ignored.
   */
  public static synchronized BatteryEventTable getInstance(Context context) {
    BatteryEventTable batteryEventTable;
    synchronized (BatteryEventTable.class) {
      if (instance == null) {
        instance = new BatteryEventTable(context);
      }
      batteryEventTable = instance;
    }
    return batteryEventTable;
  }
}
