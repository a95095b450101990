// Stand-in for androidx.room's SQLiteStatementUtil under its shrunk name: i is
// getColumnIndexOrThrow (StatementColumns.columnIndex).
package unnamed;

public final class xo {
    private xo() {
    }

    public static int i(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }
}
