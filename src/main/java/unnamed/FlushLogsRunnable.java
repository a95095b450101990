package unnamed;

import android.content.Context;
import android.util.Log;

final class FlushLogsRunnable implements Runnable {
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
            ZebedeeCounterLogger zebedeeCounterLogger = new ZebedeeCounterLogger(applicationContext, optInController, ModelIds.validateModelId(prefsStore.getLastModelId()));
            BrightnessStatsUploader brightnessStatsUploader = new BrightnessStatsUploader(applicationContext, DeviceInfoProvider.getInstance(applicationContext), prefsStore::isModelEnabled, optInController);
            zebedeeCounterLogger.logEvent("brightness_manual_reset");
            if (!zebedeeCounterLogger.flush() || !brightnessStatsUploader.isUploadDue()) {
                Log.e("Zebedee-Counters", "Failed to flush Clearcut logs");
            }
        } finally {
            optInController.optOut();
        }
    }
}
