// Stand-in runtime for androidx.sqlite's SupportSQLiteConnection: the connection of a Room-style
// database, backed by an open android.database.sqlite.SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

final class FrameworkSqliteConnection implements SqliteDatabase, DatabaseConnection {
    final SQLiteDatabase db;

    FrameworkSqliteConnection(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public FrameworkSqliteStatement prepare(String sql) {
        return new FrameworkSqliteStatement(db, sql);
    }

    @Override
    public FrameworkSqliteStatement compileStatement(String sql) {
        return prepare(sql);
    }

    @Override
    public FrameworkSqliteStatement query(String sql) {
        return prepare(sql);
    }

    @Override
    public FrameworkSqliteStatement a(String sql) {
        return prepare(sql);
    }

    /** The database file stays open; RoomDatabase.close() closes it. */
    @Override
    public void close() {
    }
}
