/*
 * Opens the shared turbo.db SQLite database at schema version 3 with write-ahead logging, and
 * delegates creation and upgrades to each registered table in turn. Both table classes get their
 * database through getInstance, so all their reads and writes go through one helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TurboDatabase extends SQLiteOpenHelper {
  private static TurboDatabase instance;
  private final Context context;

  /**
   * charging_places comes first, so battery_event, whose place_key references it, is created after
   * it.
   */
  private final DatabaseTable[] getTables() {
    DatabaseTable databaseTable = ChargingPlacesTable.getInstance(this.context);
    BatteryEventTable batteryEventTable = BatteryEventTable.getInstance(this.context);
    DatabaseTable[] databaseTableArr = new DatabaseTable[]{databaseTable, batteryEventTable};
    return databaseTableArr;
  }

  private TurboDatabase(Context context) {
    super(context.getApplicationContext(), "turbo.db", null, 3);
    this.context = context.getApplicationContext();
  }

  @Override
  public final void onCreate(SQLiteDatabase sQLiteDatabase) {
    for (DatabaseTable createTable : getTables()) {
      createTable.createTable(sQLiteDatabase);
    }
  }

  @Override
  public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    StringBuilder sb = new StringBuilder(44);
    sb.append("Upgrading DB from ");
    sb.append(i);
    sb.append(" to ");
    sb.append(i2);
    sb.toString();
    // Every table receives the same old and new versions and decides for itself which steps to
    // run.
    for (DatabaseTable upgradeTable : getTables()) {
      upgradeTable.upgradeTable(sQLiteDatabase, i, i2);
    }
  }

  public static synchronized TurboDatabase getInstance(Context context) {
    TurboDatabase turboDatabase;
    synchronized (TurboDatabase.class) {
      if (instance == null) {
        instance = new TurboDatabase(context);
        // Write-ahead logging is turned on once, when the instance is created, before getInstance
        // returns it to any caller.
        instance.setWriteAheadLoggingEnabled(true);
      }
      turboDatabase = instance;
    }
    return turboDatabase;
  }
}
