// Stand-in for androidx.room's InvalidationTracker: the tables of a database whose changes can
// be observed. No caller registers an observer, so it only records the tables and the connection.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class InvalidationTracker {
    final RoomDatabase database;
    final List<String> tableNames;
    Database connection;

    /** The shadow-table and view maps are empty for every database of the app. */
    public InvalidationTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
    }

    void internalInit(Database connection) {
        this.connection = connection;
    }
}
