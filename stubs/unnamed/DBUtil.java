// Stand-in for androidx.room's DBUtil / SQLiteConnectionUtil: runs a DAO block on a database's
// connection (blocking or suspending, optionally in a transaction) and the connection helpers the
// generated code calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class DBUtil {
    private DBUtil() {
    }

    /**
     * Runs block with the database's connection and returns its result. With inTransaction the
     * block runs in a transaction that commits when it returns and rolls back when it throws;
     * calls nest.
     */
    public static Object runBlockingTransaction(RoomDatabase database, boolean isReadOnly, boolean inTransaction,
            Function1 block) {
        database.assertNotMainThread();
        FrameworkSqliteConnection connection = database.connection();
        if (!inTransaction) {
            return block.invoke(connection);
        }
        SQLiteDatabase db = connection.db;
        db.beginTransactionNonExclusive();
        try {
            Object result = block.invoke(connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The suspending form: runs the blocking form on the IO dispatcher, or right here when this
     * thread already holds a transaction of the database (see withTransaction).
     */
    public static Object withTransactionCoroutine(RoomDatabase database, boolean isReadOnly, boolean inTransaction,
            Function1 block, Continuation continuation) {
        if (database.connection().db.inTransaction()) {
            return runBlockingTransaction(database, isReadOnly, inTransaction, block);
        }
        return BuildersKt.withContext(Dispatchers.getIO(),
                (scope, inner) -> runBlockingTransaction(database, isReadOnly, inTransaction, block), continuation);
    }

    /**
     * Runs the suspending block (a Function1 of its continuation) in one transaction on an IO
     * thread; the block's own database calls join that transaction.
     */
    public static Object withTransaction(RoomDatabase database, Function1 block, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> {
            database.assertNotMainThread();
            SQLiteDatabase db = database.connection().db;
            db.beginTransactionNonExclusive();
            try {
                Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (innerScope, blockContinuation) -> block.invoke(blockContinuation));
                db.setTransactionSuccessful();
                return result;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new CancellationException("Interrupted while in a transaction");
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    /** Drops the full-text-search sync triggers before a migration (they are made again after). */
    public static void dropFtsSyncTriggers(Database connection) {
        List<String> triggers = new ArrayList<>();
        SqlStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggers.add(statement.getText(0));
            }
        } finally {
            statement.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                SqlHelper.execSql(connection, "DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /** Rows changed by the last INSERT, UPDATE or DELETE on the connection. */
    public static int getTotalChangedRows(Database connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /** Row id of the last inserted row, or -1 when the last statement changed nothing. */
    public static long getLastInsertedRowId(Database connection) {
        if (getTotalChangedRows(connection) == 0) {
            return -1;
        }
        SqlStatement statement = connection.prepare("SELECT last_insert_rowid()");
        try {
            statement.step();
            return statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
