/*
 * Supplies the shared snapshot schema, an integer _id key, a proto blob and an integer time, under
 * a name chosen by each subclass.
 */
package unnamed;

import android.provider.BaseColumns;

public abstract class TableDefinition implements BaseColumns {

  public abstract String getTableName();

  public final String createTableSql() {
    return "CREATE TABLE " + getTableName() + " ("
            + "_id INTEGER PRIMARY KEY,"
            + "snapshot_proto BLOB,"
            + "snapshot_time INTEGER"
            + ")";
  }
}
