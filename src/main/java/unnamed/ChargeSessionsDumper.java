/*
 * Writes every charge session from the battery health database to a PrintWriter as a debug dump: a
 * header, the entry count, then one line per entry from its toString. The rows come from
 * QueryFunction(17) run by DBUtil.runBlockingTransaction. An IllegalStateException is logged as a
 * warning and skips the rest of the dump. The database instance is released in every case once it
 * has been obtained.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;

import java.io.PrintWriter;
import java.util.List;

public final class ChargeSessionsDumper implements Dumpable {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/debug/DeadlineDumpImpl");

    @Override
    public final void dump(Context context, final PrintWriter printWriter) {
        // A null context writes nothing at all, not even the header, and no database is opened.
        if (context == null) {
            return;
        }
        final BatteryHealthDatabase database = BatteryHealthDatabase.getInstance(context);
        try {
            printWriter.println("---ChargeSessions---");
            try {
                RoomDatabase appDatabase = (RoomDatabase) database.getChargeSessionDao().database;
                QueryFunction queryFunction = new QueryFunction(17);
                List list = (List) DBUtil.runBlockingTransaction(appDatabase, true, false, queryFunction);
                int size = list.size();
                printWriter.println(Utils.concatIntFirst(size, "Number of database entries: "));
                printWriter.flush();
                for (int i = 0; i < size; i++) {
                    printWriter.println(list.get(i));
                    // Flushes after rows 0, 10, 20 and so on, so long dumps appear in chunks
                    // rather than all at the end.
                    if (i % 10 == 0) {
                        printWriter.flush();
                    }
                }
                printWriter.flush();
            } catch (IllegalStateException e) {
                ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/deadline/debug/DeadlineDumpImpl", "dumpChargeSessions", 93, "DeadlineDumpImpl.java")).log("dumpChargeSessions error!");
            }
        } finally {
            // Runs after both success and a caught exception, so the instance from getInstance is
            // always given back.
            database.release();
        }
    }
}
