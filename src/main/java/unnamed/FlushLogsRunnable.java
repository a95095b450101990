/*
 * Logs a "brightness_manual_reset" counter and flushes the counter logs, off the UI thread. It is
 * started by the clear-data reset. The counter logger is tagged with the validated model id from
 * PrefsStore. A failed flush, or an upload that is not due, is reported only to logcat. The opt-in
 * controller is opted out when the run ends, even if an exception is thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class FlushLogsRunnable implements Runnable {
    private final Context context;

    public FlushLogsRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context applicationContext = this.context.getApplicationContext();
        PrefsStore prefsStore = PrefsStore.getInstance(applicationContext);
        OptInController optInController = OptInController.getInstance(applicationContext);
        new ModelIds();
        try {
            // validateModelId is applied to the stored id before it becomes the logger's
            // dimension.
            ZebedeeCounterLogger zebedeeCounterLogger = new ZebedeeCounterLogger(applicationContext, optInController, ModelIds.validateModelId(prefsStore.getModelId()));
            // The method reference prefsStore::isActive is passed as the uploader's model-state
            // check, the same check that ModelEnabledCheck wraps.
            BrightnessStatsUploader brightnessStatsUploader = new BrightnessStatsUploader(applicationContext, DeviceInfoProvider.createClearcutLogger(applicationContext), prefsStore::isActive, optInController);
            zebedeeCounterLogger.logEvent("brightness_manual_reset");
            // flush is called first; if it returns false, isUploadDue is skipped because of the
            // short-circuit, and either result being false writes the error.
            if (!zebedeeCounterLogger.flush() || !brightnessStatsUploader.isUploadDue()) {
                Log.e("Zebedee-Counters", "Failed to flush Clearcut logs");
            }
        } finally {
            // Runs even when logger creation or flushing throws.
            optInController.optOut();
        }
    }
}
