// Stand-in for androidx.room's util.TableInfo: a table's name, columns, foreign keys and indices,
// either expected by the generated code or read from the database (CarAppSupport.readTableInfo).
package unnamed;

import java.util.Map;
import java.util.Set;

public final class TableInfo {
    public final String name;
    public final Map<String, ColumnInfo> columns;
    public final Set<ForeignKey> foreignKeys;
    /** Null when the indices could not be read. */
    public final Set<IndexInfo> indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }
}
