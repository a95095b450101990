// Stand-in for androidx.room's SQLiteStatementUtil under a second shrunk name: f is
// getColumnIndexOrThrow (StatementColumns.columnIndex).
package unnamed;

public final class adv {
    private adv() {
    }

    public static int f(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }
}
