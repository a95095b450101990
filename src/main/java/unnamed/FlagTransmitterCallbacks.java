/*
 * On reset, schedules a one-time SystemPhenotypeWorker run when the flag transmitter is enabled
 * and the process runs as the system user, and otherwise cancels such work. The request is tagged
 * and uniquely named SystemPhenotypeWorker, so the final cancel by tag matches what this method
 * enqueues.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.os.UserManager;

import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

import java.time.Duration;

public final class FlagTransmitterCallbacks implements Resettable {
    private static final GoogleLogger logger;

    private final Context context;

    static {
        logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flagtransmitter/FlagTransmitterCallbacks");
    }

    public FlagTransmitterCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public final void reset() {
        ((LoggingApi) FlagTransmitterCallbacks.logger.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/FlagTransmitterCallbacks", "onCommitted", 19,
                "FlagTransmitterCallbacks.kt")).log("onCommitted()");
        FlagTransmitter flags = FlagTransmitter.INSTANCE;

        if (flags.getConfig().isFlagTransmitterEnabled()) {
            UserManager user = context.getSystemService(UserManager.class);
            if (user.isSystemUser()) {
                // The configured defer start is a point on the elapsed-since-boot clock. For
                // example, 600000 ms configured at 120000 ms elapsed gives a 480000 ms delay.
                long timeOffset = flags.getConfig().getWorkerDeferStartTimeMs() - SystemClock.elapsedRealtime();
                WorkRequestBuilder jobBuilder = new OneTimeWorkBuilder(SystemPhenotypeWorker.class);
                jobBuilder.addTag("SystemPhenotypeWorker");
                // A zero or negative offset means the start time has passed, so the work gets no
                // initial delay.
                if (timeOffset > 0L) {
                    Duration duration = Duration.ofMillis(timeOffset);
                    duration.getClass();
                    jobBuilder.workSpec.initialDelay = duration.toMillis();
                    // Guards the wall-clock run time against long overflow. The exception escapes
                    // reset, and nothing is enqueued.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= jobBuilder.workSpec.initialDelay) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                    }
                }
                WorkRequest batchState = jobBuilder.build();
                WorkManager.getInstance(context).enqueueUniqueWork("SystemPhenotypeWorker", batchState);
                ((LoggingApi) SystemPhenotypeWorker.logger.atFine()
                        .withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker$Companion",
                        "scheduleWorker", 100, "SystemPhenotypeWorker.kt")).log("scheduleWorker %s", batchState.id);
                return;
            }
        }

        ((LoggingApi) FlagTransmitterCallbacks.logger.atWarning()
                .withInjectedLogSite("com/google/android/apps/turbo/flagtransmitter/FlagTransmitterCallbacks", "onCommitted", 23,
                "FlagTransmitterCallbacks.kt"))
                .log("Flag transmitter is disabled or not the system user. Not schedule worker.");

        // Reached when the feature is disabled or the user is not the system user.
        WorkManager.getInstance(this.context).cancelAllWorkByTag("SystemPhenotypeWorker");
    }
}
