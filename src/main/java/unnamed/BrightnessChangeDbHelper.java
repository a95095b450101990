/*
 * Creates and migrates a SQLite database at schema version 9, holding one table of serialized
 * protos with timestamps. A trigger keeps the table bounded: on each insert whose id is a multiple
 * of 500, it deletes all rows older than the newest 500 ids.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class BrightnessChangeDbHelper extends SQLiteOpenHelper {
    public BrightnessChangeDbHelper(Context context) {
        super(context, "zebedee.db", null, 9);
    }

    @Override 
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE userBrightnessChangeData (_id INTEGER PRIMARY KEY,proto BLOB,timestamp INTEGER)");
        // With contiguous ids, inserting id 1000 deletes ids below 501 and leaves 501 to 1000.
        // Between trims the table grows to at most 999 rows.
        db.execSQL("CREATE TRIGGER limitSize AFTER  INSERT ON userBrightnessChangeData WHEN  NEW._id % 500 = 0  BEGIN  DELETE FROM userBrightnessChangeData WHERE _id < (SELECT MIN(_id) FROM (SELECT _id FROM userBrightnessChangeData ORDER BY _id DESC LIMIT 500)); END");
    }

    @Override 
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps run cumulatively in order. A version 4 database drops its old tables, recreates
        // the table, empties it and reinstalls the trigger.
        if (oldVersion < 5) {
            db.execSQL("DROP TABLE IF EXISTS logging");
            db.execSQL("DROP TABLE IF EXISTS clearcut_logging");
            db.execSQL("DROP TABLE IF EXISTS training_data");
            db.execSQL("DROP TABLE IF EXISTS training_metadata");
            db.execSQL("CREATE TABLE userBrightnessChangeData (_id INTEGER PRIMARY KEY,proto BLOB,timestamp INTEGER)");
        }
        if (oldVersion < 7) {
            db.execSQL("DELETE FROM userBrightnessChangeData");
        }
        if (oldVersion < 8) {
            // The drop comes first so that the CREATE does not fail when an older trigger already
            // exists.
            db.execSQL("DROP TRIGGER IF EXISTS limitSize");
            db.execSQL("CREATE TRIGGER limitSize AFTER  INSERT ON userBrightnessChangeData WHEN  NEW._id % 500 = 0  BEGIN  DELETE FROM userBrightnessChangeData WHERE _id < (SELECT MIN(_id) FROM (SELECT _id FROM userBrightnessChangeData ORDER BY _id DESC LIMIT 500)); END");
        }
    }
}
