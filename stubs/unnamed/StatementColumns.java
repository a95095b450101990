// Stand-in for androidx.room's util.SQLiteStatementUtil: finds a result column of a statement by
// name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatementColumns {
    private StatementColumns() {
    }

    /** The index of the column, also when the result names it in backticks; throws if absent. */
    public static int columnIndex(SqlStatement statement, String name) {
        int index = columnIndexOf(statement, name);
        if (index < 0) {
            index = columnIndexOf(statement, "`" + name + "`");
        }
        if (index >= 0) {
            return index;
        }
        List<String> available = new ArrayList<>();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            available.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + available);
    }

    /** The index of the column with exactly this name, or -1. */
    public static int columnIndexOf(SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
