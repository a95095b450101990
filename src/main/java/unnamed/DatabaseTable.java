/*
 * Contract that lets TurboDatabase create each table and migrate it between versions.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTable {
  void createTable(SQLiteDatabase sQLiteDatabase);

  void upgradeTable(SQLiteDatabase sQLiteDatabase, int i, int i2);
}
