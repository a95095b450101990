/*
 * Runs one offline model-training pass for a scheduled job on a background thread, wrapped in
 * trace sections labelled with the current model id. It builds the counter logger, stats uploader,
 * package helper and backup manager and passes them to UpdateOfflineModelJob.runOfflineTraining.
 * Then it flushes the logs, opts out and marks the job finished without rescheduling. The trace
 * end markers run only if training returns normally.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.libraries.smartbattery.brightness.library.UpdateOfflineModelJob;

public final class UpdateOfflineModelTask extends AsyncTask<Void, Void, Void> {
    final UpdateOfflineModelJob job;
    /**
     * ModelEnabledCheck reads this constant but never uses it.
     */
    public static final int RESULT_OK = 0;
    private final Context context;
    private final JobParameters params;

    public UpdateOfflineModelTask(UpdateOfflineModelJob updateOfflineModelJob, Context context, JobParameters jobParameters) {
        this.job = updateOfflineModelJob;
        this.context = context;
        this.params = jobParameters;
    }

    @Override
    protected final Void doInBackground(Void[] voidArr) {
        PrefsStore prefsStore = PrefsStore.getInstance(this.context);
        int i = ((Integer) prefsStore.modelId.getValue()).intValue();
        String str = "unknown";
        // Only ids 6, 10, 11 and 12 get their own label, the digits themselves; any other id, for
        // example 7, gives "unknown", so the label becomes "UpdateOfflineModelTask_Model_unknown".
        if (i != 6) {
            switch (i) {
                case 10:
                    str = "10";
                    break;
                case 11:
                    str = "11";
                    break;
                case 12:
                    str = "12";
                    break;
            }
        } else {
            str = "6";
        }
        TraceLabels of = TraceLabels.of(str);
        TraceLabels concat = TraceLabels.concat(TraceLabels.of("UpdateOfflineModelTask_Model_"), of);
        // Two sections are opened: a TraceController section, ended with the label at the end, and
        // a Tracer section, ended in the finally block.
        TraceSection startSection = TraceController.getInstance().startSection();
        TraceSection beginTrace = Tracer.beginSection(concat);
        try {
            TraceController.getInstance().markEvent(TraceLabels.concat(concat, TraceLabels.of("_begin")));
            OptInController optInController = OptInController.getInstance(this.context);
            ModelIds modelIds = new ModelIds();
            ZebedeeCounterLogger zebedeeCounterLogger = new ZebedeeCounterLogger(this.context, optInController, ModelIds.validateModelId(prefsStore.getModelId()));
            // ModelEnabledCheck gives the uploader the same prefsStore.isActive check that
            // FlushLogsRunnable passes as a method reference.
            BrightnessStatsUploader brightnessStatsUploader = new BrightnessStatsUploader(this.context, DeviceInfoProvider.createClearcutLogger(this.context), new ModelEnabledCheck(prefsStore), optInController);
            PackageUtil packageUtil = new PackageUtil(this.context);
            BackupManager backupManager = new BackupManager(this.context);
            UpdateOfflineModelJob.runOfflineTraining(this.context, this.params.getJobId(), prefsStore, zebedeeCounterLogger, brightnessStatsUploader, packageUtil, backupManager, modelIds);
            // With the short-circuit, isUploadDue is asked only after a successful flush; either
            // one being false writes the error, and the task carries on.
            if (!zebedeeCounterLogger.flush() || !brightnessStatsUploader.isUploadDue()) {
                Log.e("Zebedee-ModelUpdateJob", "Failed to flush Clearcut logs");
            }
            // Opt-out and jobFinished run only when training returns normally; an exception skips
            // both, while the finally still ends the Tracer section.
            optInController.optOut();
            // false tells the job scheduler not to reschedule this job.
            this.job.jobFinished(this.params, false);
        } finally {
            Tracer.endSection(beginTrace);
        }
        // The end marker and the closing of the TraceController section are outside the finally,
        // so an exception leaves them unrecorded.
        TraceController.getInstance().markEvent(TraceLabels.concat(concat, TraceLabels.of("_end")));
        TraceController.getInstance().endSection(startSection, concat);
        return null;
    }
}
