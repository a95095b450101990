// Stand-in for androidx.sqlite's SQLiteConnection (and SupportSQLiteDatabase): one connection
// to an open SQLite database that prepares statements.
package unnamed;

public interface Database extends AutoCloseable {
    SqlStatement prepare(String sql);

    default SqlStatement compileStatement(String sql) {
        return prepare(sql);
    }

    default SqlStatement query(String sql) {
        return prepare(sql);
    }

    default void execSQL(String sql) {
        SqlHelper.execSql(this, sql);
    }

    @Override
    void close();
}
