// Stand-in for androidx.sqlite's SQLite.execSQL extension: runs one statement that returns no
// rows on a connection.
package unnamed;

public final class SqlHelper {
    private SqlHelper() {
    }

    public static void execSql(Database connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
