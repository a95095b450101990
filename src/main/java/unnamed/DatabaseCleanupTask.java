/*
 * Background job step that prunes the Bluetooth battery database. It deletes events older than the
 * archive length, then removes device address rows that no event references any more, and finally
 * reports the job finished.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.turbo.nudges.bluetooth.BluetoothDatabaseCleanupJobService;

import java.time.Instant;

public final class DatabaseCleanupTask implements Runnable {
    private final Context context;
    private final JobParameters params;
    final BluetoothDatabaseCleanupJobService service;
    
    public DatabaseCleanupTask(BluetoothDatabaseCleanupJobService service, Context context, JobParameters params) {
        super();
        this.service = service;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void run() {
        // When the service's executor has been shut down, both deletions are skipped, but
        // jobFinished is still called below.
        if(!this.service.executor.isShutdown()) {
            long currentTime = Instant.now().toEpochMilli();
            long age = NudgesBluetoothBatteryEstimatesFlagsProvider.batteryEventArchiveLengthMillis();
            BluetoothDatabase dbManager = BluetoothDatabase.getInstance(context);

            {
                // Delete rows from battery_event
                String where = "timestamp_millis < ?";
                // Example: a current time of 10,000,000 ms and an archive length of 3,600,000 ms
                // give a cutoff of 6,400,000. Rows with exactly that timestamp are kept.
                String[] whereArgs = new String[]{String.valueOf(currentTime - age)};
                SQLiteDatabase db = dbManager.getWritableDatabase();
                int count = db.delete("battery_event", where, whereArgs);
                StringBuilder builder = new StringBuilder(35);
                builder.append("deleteEventsBefore rows ");
                builder.append(count);
                builder.toString();
            }


            {
                // Delete rows from device_address (which have since become orphaned)
                SQLiteDatabase db = dbManager.getWritableDatabase();
                // Runs after the event deletion, so addresses orphaned by that deletion are
                // removed in the same pass.
                String sql = "DELETE FROM device_address WHERE device_idx IN ( "+
                    "SELECT device_idx FROM device_address "+
                    "WHERE device_idx NOT IN ( SELECT device_idx FROM battery_event))";
                db.execSQL(sql);
            }

        }
        // Passing false tells the job scheduler not to reschedule this job.
        this.service.jobFinished(this.params, false);
    }
}
