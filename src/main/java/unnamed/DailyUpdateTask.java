/*
 * Background task that logs a message, commits the flag configuration for the context's own
 * package name, then reports the job as finished without asking for a reschedule.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.libraries.smartbattery.common.phenotype.UpdatePhenotypeFlagsJob;

public final class DailyUpdateTask extends AsyncTask {
    final UpdatePhenotypeFlagsJob job;
    private final Context context;
    private final JobParameters params;

    public DailyUpdateTask(UpdatePhenotypeFlagsJob updatePhenotypeFlagsJob, Context context, JobParameters params) {
        super();
        this.job = updatePhenotypeFlagsJob;
        this.context = context;
        this.params = params;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        Context context;
        ((LoggingApi) ((LoggingApi) UpdatePhenotypeFlagsJob.logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/common/phenotype/UpdatePhenotypeFlagsJob$UpdatePrefTask", "doInBackground", 70, "UpdatePhenotypeFlagsJob.java"))
                .log("Daily P/H flag update running.");
        // Runs on the AsyncTask worker thread and passes null as the pending result, since this
        // task holds none.
        context = this.context;
        PhenotypeManager.commitFlags(context, context.getPackageName(), null);
        // Passing false tells the job scheduler not to reschedule. This line is reached only if
        // commitFlags returns normally, and commitFlags throws when the package name is empty.
        this.job.jobFinished(this.params, false);
        return null;
    }
}
