/*
 * Opens the "zebedee.db" database at schema version 9, holding one table of brightness-change
 * rows: an id, a proto blob and a timestamp. A trigger limits the table's size. onCreate builds
 * the current schema directly. onUpgrade applies each step whose threshold the old version is
 * below, in order, so an old database passes through every later step.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class ZebedeeDatabaseHelper extends SQLiteOpenHelper {
    public ZebedeeDatabaseHelper(Context context) {
        // Raising the version number is what makes onUpgrade run on existing installs.
        super(context, "zebedee.db", null, 9);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("CREATE TABLE userBrightnessChangeData (_id INTEGER PRIMARY KEY,proto BLOB,timestamp INTEGER)");
        // The trigger fires only when a new _id is a multiple of 500, and then it keeps the newest
        // 500 rows. With contiguous ids, inserting 1000 keeps 501 to 1000, so the table peaks at
        // 999 rows just before each trim.
        sQLiteDatabase.execSQL("CREATE TRIGGER limitSize AFTER  INSERT ON userBrightnessChangeData WHEN  NEW._id % 500 = 0  BEGIN  DELETE FROM userBrightnessChangeData WHERE _id < (SELECT MIN(_id) FROM (SELECT _id FROM userBrightnessChangeData ORDER BY _id DESC LIMIT 500)); END");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Versions below 5 drop the old tables and create the current one. Steps 7 and 8 still
        // follow, so the new table is cleared, which does nothing since it is empty, and it gets
        // its trigger.
        if (i < 5) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS logging");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS clearcut_logging");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS training_data");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS training_metadata");
            sQLiteDatabase.execSQL("CREATE TABLE userBrightnessChangeData (_id INTEGER PRIMARY KEY,proto BLOB,timestamp INTEGER)");
        }
        if (i < 7) {
            // Versions 5 and 6 lose all their stored brightness rows.
            sQLiteDatabase.execSQL("DELETE FROM userBrightnessChangeData");
        }
        if (i < 8) {
            // The trigger is dropped and created again so it matches the definition onCreate uses;
            // a database at version 8 needs no change to reach 9.
            sQLiteDatabase.execSQL("DROP TRIGGER IF EXISTS limitSize");
            sQLiteDatabase.execSQL("CREATE TRIGGER limitSize AFTER  INSERT ON userBrightnessChangeData WHEN  NEW._id % 500 = 0  BEGIN  DELETE FROM userBrightnessChangeData WHERE _id < (SELECT MIN(_id) FROM (SELECT _id FROM userBrightnessChangeData ORDER BY _id DESC LIMIT 500)); END");
        }
    }
}
