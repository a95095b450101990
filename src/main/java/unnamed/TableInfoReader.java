// A shrunk helper class that merged several classes' members. Here is its Room member (column
// lookup), which calls the Room runtime stand-in; its other members belong to other parts of the
// app.
package unnamed;

public final class TableInfoReader {
    /** getColumnIndexOrThrow. */
    public static int getColumnIndex(SqlStatement statement, String name) {
        return StatementColumns.columnIndex(statement, name);
    }
}
