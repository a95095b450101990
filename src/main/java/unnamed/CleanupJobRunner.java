package unnamed;

import android.content.Context;

/** A job service that schedules its own periodic database cleanup job. */
public interface CleanupJobRunner {
    /** Schedules the job, unless it is already pending with the same period. */
    void scheduleCleanup(Context context);
}
