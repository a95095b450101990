/*
 * Runs the daily flag refresh off the main thread. It commits flags for the app's own package
 * through PhenotypeManager, then reports the owning job finished, passing false for rescheduling.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.libraries.smartbattery.common.phenotype.UpdatePhenotypeFlagsJob;

public final class FlagUpdateTask extends AsyncTask<Void, Void, Void> {
  final UpdatePhenotypeFlagsJob updateTask;
  private final Context context;
  private final JobParameters jobParams;

  public FlagUpdateTask(UpdatePhenotypeFlagsJob job, Context context, JobParameters params) {
    this.updateTask = job;
    this.context = context;
    this.jobParams = params;
  }

  @Override
  protected Void doInBackground(Void[] params) {
    Log.w("Zebedee-updateph", "Daily P/H flag update running.");
    PhenotypeManager.commitFlags(context, context.getPackageName(), null);
    updateTask.jobFinished(this.jobParams, false);
    return null;
  }
}
