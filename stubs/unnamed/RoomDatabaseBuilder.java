// Stand-in for androidx.room's RoomDatabase.Builder: collects the options of a named database
// and builds its generated <Database>_Impl class.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomDatabaseBuilder {
    private final Context context;
    private final Class<?> klass;
    private final String name;
    private final List<Migration> migrations = new ArrayList<>();
    private boolean destructive;
    private boolean allowMainThreadQueries;
    /** 0 automatic, 1 truncate, 2 write-ahead logging. */
    public int journalMode;

    public RoomDatabaseBuilder(Context context, Class<?> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public RoomDatabaseBuilder addMigrations(Migration... migrations) {
        this.migrations.addAll(Arrays.asList(migrations));
        return this;
    }

    public RoomDatabaseBuilder fallbackToDestructiveMigration() {
        destructive = true;
        return this;
    }

    public RoomDatabaseBuilder allowMainThreadQueries() {
        allowMainThreadQueries = true;
        return this;
    }

    public RoomDatabase build() {
        // Room builds this name from the canonical name with dots after the package turned to
        // underscores, so a nested Outer.Db gives Outer_Db_Impl; getName gives Outer$Db_Impl.
        String implName = klass.getName() + "_Impl";
        RoomDatabase database;
        try {
            database = (RoomDatabase) Class.forName(implName, true, klass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName() + ". "
                    + implName + " does not exist or cannot be created.", e);
        }
        database.init(context, name, migrations, destructive, allowMainThreadQueries, journalMode);
        return database;
    }
}
