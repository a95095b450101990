// Stand-in for androidx.room's RoomDatabase: base of the generated *_Impl databases. It opens the
// named database file with android.database.sqlite, runs the open delegate's schema, migrations
// and identity check, and hands out its connection to the DAOs (see DBUtil).
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class RoomDatabase {
    private OpenHelper openHelper;
    private FrameworkSqliteConnection connection;
    private InvalidationTracker invalidationTracker;
    private boolean allowMainThreadQueries;

    protected abstract InvalidationTracker createInvalidationTracker();

    protected abstract RoomOpenDelegate createOpenDelegate();

    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations();

    /** Called once by RoomDatabaseBuilder.build(). */
    final void init(Context context, String name, List<Migration> migrations, boolean destructive,
            boolean allowMainThreadQueries, int journalMode) {
        for (Map.Entry<Class<?>, List<Class<?>>> entry : getRequiredTypeConverters().entrySet()) {
            // No type converters can be supplied here, so any required one throws; Room throws
            // only for those not added through its builder.
            if (!entry.getValue().isEmpty()) {
                throw new IllegalArgumentException("A required type converter (" + entry.getValue().get(0)
                        + ") for " + entry.getKey().getCanonicalName() + " is missing in the database configuration.");
            }
        }
        // Any required auto migration spec throws here, as none can be supplied; Room throws only
        // for specs not added through its builder.
        if (!getRequiredAutoMigrationSpecs().isEmpty()) {
            throw new IllegalArgumentException("A required auto migration spec ("
                    + getRequiredAutoMigrationSpecs().iterator().next() + ") is missing in the database configuration.");
        }
        List<Migration> all = new ArrayList<>(migrations);
        for (Object migration : getAutoMigrations()) {
            all.add((Migration) migration);
        }
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.invalidationTracker = createInvalidationTracker();
        // Journal mode 0 is automatic (write-ahead logging unless the device is low on RAM),
        // 1 truncate and 2 write-ahead logging.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the automatic mode picks write-ahead logging here; Room's
        // automatic mode picks truncate in that case.
        boolean wal = journalMode == 2
                || (journalMode == 0 && (activityManager == null || !activityManager.isLowRamDevice()));
        this.openHelper = new OpenHelper(context, name, createOpenDelegate(), all, destructive);
        this.openHelper.setWriteAheadLoggingEnabled(wal);
    }

    /** Called by the open delegate's onOpen with the newly opened connection. */
    public final void internalInitInvalidationTracker(Database connection) {
        invalidationTracker.internalInit(connection);
    }

    public final boolean isOpen() {
        FrameworkSqliteConnection current = connection;
        return current != null && current.db.isOpen();
    }

    public final synchronized void close() {
        openHelper.close();
        connection = null;
    }

    /** The connection the DAOs run on; opens (and creates or migrates) the database first. */
    final synchronized FrameworkSqliteConnection connection() {
        if (connection == null || !connection.db.isOpen()) {
            connection = new FrameworkSqliteConnection(openHelper.getWritableDatabase());
        }
        return connection;
    }

    final void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final Cursor query(SqlQuery query) {
        assertNotMainThread();
        return connection().db.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public final void runInTransaction(Runnable body) {
        runInTransaction(() -> {
            body.run();
            return null;
        });
    }

    public final <V> V runInTransaction(Callable<V> body) {
        assertNotMainThread();
        SQLiteDatabase db = connection().db;
        // Nothing here syncs or refreshes the invalidation tracker, and the transaction is always
        // exclusive; Room syncs its triggers first, refreshes the tracker at the end, and begins
        // non-exclusively under write-ahead logging.
        db.beginTransaction();
        try {
            V result = body.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions leave wrapped in RuntimeException here; Room rethrows them
            // unwrapped.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** Creates, migrates and checks the schema through the generated open delegate. */
    private static final class OpenHelper extends SQLiteOpenHelper {
        private final RoomOpenDelegate delegate;
        private final List<Migration> migrations;
        private final boolean destructive;

        OpenHelper(Context context, String name, RoomOpenDelegate delegate, List<Migration> migrations,
                boolean destructive) {
            super(context, name, null, delegate.version);
            this.delegate = delegate;
            this.migrations = migrations;
            this.destructive = destructive;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Database connection = new FrameworkSqliteConnection(db);
            // A database that already holds tables is not validated here; Room's onCreate
            // validates a non-empty schema before writing the identity.
            delegate.createAllTables(connection);
            updateIdentity(connection);
            delegate.onCreate(connection);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrate(new FrameworkSqliteConnection(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrate(new FrameworkSqliteConnection(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            Database connection = new FrameworkSqliteConnection(db);
            checkIdentity(connection);
            delegate.onOpen(connection);
        }

        private void migrate(Database connection, int from, int to) {
            List<Migration> path = migrationPath(from, to);
            if (path != null) {
                delegate.onPreMigrate(connection);
                for (Migration migration : path) {
                    migration.migrate(connection);
                }
                RoomOpenDelegate.ValidationResult result = delegate.onValidateSchema(connection);
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
                }
                delegate.onPostMigrate(connection);
                updateIdentity(connection);
            } else if (destructive) {
                delegate.dropAllTables(connection);
                delegate.createAllTables(connection);
                updateIdentity(connection);
            } else {
                throw new IllegalStateException("A migration from " + from + " to " + to
                        + " was required but not found. Please provide the necessary Migration path via"
                        + " RoomDatabase.Builder.addMigration(...) or allow for destructive migrations via one of"
                        + " the RoomDatabase.Builder.fallbackToDestructiveMigration* functions.");
            }
        }

        /** Steps from one version to the other, each time by the migration that goes furthest. */
        private List<Migration> migrationPath(int from, int to) {
            List<Migration> path = new ArrayList<>();
            boolean up = to > from;
            int current = from;
            while (up ? current < to : current > to) {
                Migration best = null;
                for (Migration m : migrations) {
                    boolean fits = m.startVersion == current
                            && (up ? m.endVersion > current && m.endVersion <= to : m.endVersion < current && m.endVersion >= to);
                    // Ties keep the earlier migration, so of two with the same versions the first
                    // listed wins; Room's builder keeps the last one added.
                    if (fits && (best == null || (up ? m.endVersion > best.endVersion : m.endVersion < best.endVersion))) {
                        best = m;
                    }
                }
                if (best == null) {
                    return null;
                }
                path.add(best);
                current = best.endVersion;
            }
            return path;
        }

        private void checkIdentity(Database connection) {
            String found = null;
            boolean hasMasterTable;
            SqlStatement statement = connection.prepare(
                    "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
            try {
                hasMasterTable = statement.step();
            } finally {
                statement.close();
            }
            if (hasMasterTable) {
                statement = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
                try {
                    if (statement.step()) {
                        found = statement.getText(0);
                    }
                } finally {
                    statement.close();
                }
                if (!delegate.identityHash.equals(found) && !delegate.legacyIdentityHash.equals(found)) {
                    throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema"
                            + " but forgot to update the version number. You can simply fix this by increasing the version"
                            + " number. Expected identity hash: " + delegate.identityHash + ", found: " + found);
                }
            } else {
                RoomOpenDelegate.ValidationResult result = delegate.onValidateSchema(connection);
                if (!result.isValid) {
                    throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
                }
                delegate.onPostMigrate(connection);
                updateIdentity(connection);
            }
        }

        private void updateIdentity(Database connection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            SqlStatement statement = connection.prepare(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
            try {
                statement.bindText(1, delegate.identityHash);
                statement.step();
            } finally {
                statement.close();
            }
        }
    }
}
