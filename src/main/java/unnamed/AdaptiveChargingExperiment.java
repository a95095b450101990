/*
 * Finds how long until the user's next alarm clock and accepts that span only when the alarm falls
 * between T1 and T2 hours from now, with both limits read from AdaptiveChargingModelFlags
 * settings. Each rejection logs its reason and returns Duration.ZERO: bad limits, no AlarmManager,
 * no alarm set, an alarm in the past, or an alarm outside the window. A non-zero result always
 * lies between T1 and T2 inclusive. The context, index, connection and predictor passed to the
 * constructor are stored for callers.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

public final class AdaptiveChargingExperiment {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment");
    public final Context context;
    public final int experimentIndex;
    public final GoogleBatteryServiceConnection scheduler;
    public final AdaptiveChargingPredictor config;

    public AdaptiveChargingExperiment(Context context, int experimentIndex, GoogleBatteryServiceConnection scheduler, AdaptiveChargingPredictor config) {
        this.context = context;
        this.experimentIndex = experimentIndex;
        this.scheduler = scheduler;
        this.config = config;
    }

    /**
     * The range is inclusive at both ends, so 200 and 204 pass while 199 and 205 fail.
     */
    public static boolean isSuccessStatus(int status) {
        return status >= 200 && status <= 204;
    }

    /**
     * Example with T1 = 3 and T2 = 10: an alarm 7 hours away returns 7 hours, an alarm 2 hours
     * away returns zero as too soon, and an alarm 12 hours away returns zero as too far. The
     * context argument is used here in place of the field.
     */
    public final Duration computeRelativeAlarmTime(Context context, Instant now) {
        Duration extendedDuration = Duration.ofHours(AdaptiveChargingModelFlags.INSTANCE.getSettings().getT1Hours());
        Duration safeDuration = Duration.ofHours(AdaptiveChargingModelFlags.INSTANCE.getSettings().getT2Hours());
        // T1 must be strictly less than T2. Equal values count as invalid, because they would
        // leave an empty window.
        if (extendedDuration.compareTo(safeDuration) >= 0) {
             ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment", "relativeAlarmTime", 115, "AdaptiveChargingExperiment.java")).log("t1 and t2 hours are invalid");
            return Duration.ZERO;
        } else {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
            if (alarmManager == null) {
                ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment", "relativeAlarmTime", 121, "AdaptiveChargingExperiment.java")).log("no alarm manager");
                return Duration.ZERO;
            } else {
                AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();
                if (nextAlarmClock == null) {
                    ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment", "relativeAlarmTime", 128, "AdaptiveChargingExperiment.java")).log("no alarm set");
                    return Duration.ZERO;
                } else {
                    // The trigger time is wall-clock epoch milliseconds, so it compares directly
                    // with the caller's now.
                    Instant nextAlarmInstant = Instant.ofEpochMilli(nextAlarmClock.getTriggerTime());
                    // The bounds are inclusive: an alarm exactly at now + T1 is not "before" it,
                    // and one exactly at now + T2 is not "after" it, so both are accepted.
                    if (nextAlarmInstant.isBefore(now)) {
                        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment", "relativeAlarmTime", 137, "AdaptiveChargingExperiment.java")).log("next alarm is in the past");
                        return Duration.ZERO;
                    } else if (nextAlarmInstant.isBefore(now.plus(extendedDuration))) {
                        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment", "relativeAlarmTime", 142, "AdaptiveChargingExperiment.java")).log("next alarm is too soon; not using adaptive charging");
                        return Duration.ZERO;
                    } else if (nextAlarmInstant.isAfter(now.plus(safeDuration))) {
                        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/AdaptiveChargingExperiment", "relativeAlarmTime", 147, "AdaptiveChargingExperiment.java")).log("next alarm is too far away; not using adaptive charging");
                        return Duration.ZERO;
                    } else {
                        // By this point the alarm is at or after now + T1, so the span returned is
                        // at least T1 and is never negative.
                        return (Duration) Objects.requireNonNullElse(Duration.between(now, nextAlarmInstant), Duration.ZERO);
                    }
                }
            }
        }
    }
}
