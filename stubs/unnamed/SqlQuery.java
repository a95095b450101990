// Stand-in for androidx.room's RoomSQLiteQuery: SQL text with its bound arguments, run through
// RoomDatabase.query(...) into a Cursor.
package unnamed;

import android.database.sqlite.SQLiteProgram;

public final class SqlQuery {
    final String sql;
    private final Long[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindLong(i + 1, args[i]);
            }
        }
    }
}
