/*
 * Prints a debug dump of battery capacity learning. First comes the learned capacity from shared
 * preferences, then every relaxation_data row as CSV under a fixed header. Context and writer must
 * be non-null. The database is obtained before any output and released in a finally block. An
 * IllegalStateException while reading relaxation data is logged as a warning, and the
 * learned-capacity line has already been written by then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;

import java.time.Instant;

import java.io.PrintWriter;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class LearnedCapacityDumper implements Dumpable {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/debug/LearnedCapacityDumpImpl");

    @Override
    public final void dump(Context context, PrintWriter printWriter) {
        // These getClass calls act as null checks. They throw NullPointerException before the
        // database is opened, so nothing needs releasing.
        context.getClass();
        printWriter.getClass();
        BatteryHealthDatabase database = BatteryHealthDatabase.getInstance(context);
        try {
            printWriter.println("---LearnedCapacity---");
            // Get learned capacity preference
            SharedPreferences sharedPrefs = DeadlineUtils.getPrefs(context);
            // Falls back to 0.0f when the preference was never stored. Widening to double prints
            // it as, for example, "Learned capacity: 0.0".
            float learnedCapacity = sharedPrefs.getFloat("learned_capacity", 0.0f);
            printWriter.println("Learned capacity: " + (double) learnedCapacity);
            printWriter.flush();

            database.getClass();
            printWriter.println("---RelaxationData---");
            try {
                RelaxationDao usageDao = database.getRelaxationDataDao();
                // Starting at EPOCH asks for every row whose timestamp is at or after 1970, which
                // covers the whole table.
                Instant startInstant = Instant.EPOCH;

                List<RelaxationData> relaxationDataList = usageDao.getRelaxationDataSince(startInstant);

                int count = relaxationDataList.size();
                printWriter.println("Number of database entries: " + count);
                // The header's 20 names must match the order of the 20 values joined below. The
                // evt column that is stored on insert is not printed.
                printWriter.println("timestamp,dPAcc,fStat,fullCapNom,fullCapRep,dQAcc,coulombCount,repSoc,mixSoc,vfSoc,avgVCellSoc,vCellSoc,vfOcvSoc,avgTa,temp,vCell,avgVCell,vfOcv,rComp0,tempCo");

                int index = 0;
                for (RelaxationData r : relaxationDataList) {
                    // This is the CSV row format for relaxation data
                    String formattedRow = CollectionsKt.joinToString(
                        ArraysKt.asList(new Object[] {
                            r.timestamp.toEpochMilli(), r.dPAcc, r.fStat, r.fullCapNom, r.fullCapRep,
                            r.dQAcc, r.coulombCount, r.repSoc, r.mixSoc, r.vfSoc,
                            r.avgVCellSoc, r.vCellSoc, r.vfOcvSoc, r.avgTa, r.temp,
                            r.vCell, r.avgVCell, r.vfOcv, r.rComp0, r.tempCo}),
                        ",", "", "", -1, "...", null);

                    printWriter.println(formattedRow);
                    // Flushes after rows 0, 10, 20 and so on, as the charge-session dump does.
                    if (index % 10 == 0) {
                        printWriter.flush();
                    }
                    index++;
                }
                printWriter.flush();
            } catch (IllegalStateException e) {
                ((LoggingApi) ((LoggingApi) logger.atWarning()).withCause(e)
                        .withInjectedLogSite("com/google/android/apps/turbo/deadline/debug/LearnedCapacityDumpImpl", "dumpRelaxationData", 105, "LearnedCapacityDumpImpl.kt"))
                        .log("dumpRelaxationData error!");
            }
        } finally {
            // Always releases the database, even when the preference read or the printing throws.
            database.release();
        }
    }
}
