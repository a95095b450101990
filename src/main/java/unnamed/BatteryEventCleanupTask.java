/*
 * Deletes stored battery events older than the configured archive window and then reports the job
 * as finished. It is a Runnable given the job service, a context for reaching the database and the
 * job's parameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.turbo.nudges.battery.DatabaseCleanupJobService;

public final class BatteryEventCleanupTask implements Runnable {
    final DatabaseCleanupJobService service;
    private final Context context;
    private final JobParameters params;

    public BatteryEventCleanupTask(DatabaseCleanupJobService jobService, Context context, JobParameters jobParameters) {
        service = jobService;
        this.context = context;
        params = jobParameters;
    }

    @Override
    public final void run() {
        // With a 7-day window (604,800,000 ms) and now at 1,000,000,000,000 ms, rows stamped
        // before 999,395,200,000 are removed.
        long currentTime = System.currentTimeMillis();
        long batteryEventArchiveLengthMillis = NudgesBatteryEstimatesFlagsProvider.batteryEventArchiveLengthMillis();
        SQLiteDatabase writableDatabase = TurboDatabase.getInstance(BatteryEventTable.getInstance(context).context).getWritableDatabase();

        String[] selectionArgs = new String[]{String.valueOf(currentTime - batteryEventArchiveLengthMillis)};
        // The cutoff is passed as a bound argument. The comparison is strict, so a row stamped
        // exactly at the cutoff is kept.
        writableDatabase.delete("battery_event", "timestamp_millis < ?", selectionArgs);

        // Passing false tells the job scheduler not to reschedule this run.
        service.jobFinished(params, false);
    }
}
