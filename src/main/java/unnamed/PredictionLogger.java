/*
 * Runs on the log executor to record one battery prediction. When a logger, a model and the
 * logging flag are all present, it logs the given prediction plus one recomputed prediction per
 * configured evaluation level, using the registry's update and history times. It always appends a
 * readable summary line to a shared in-memory list of the most recent entries.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public final class PredictionLogger implements Runnable {
    /**
     * Shared by all instances; holds at most 100 lines, and the oldest is removed first.
     */
    private static final ArrayDeque recentLogs = new ArrayDeque();
    private final String address;
    private final int modelId;
    private final int batteryLevel;
    private final Instant timestamp;
    private final long remainingMillis;
    private final WeeklyModel model;
    private final String timeZone;
    private TurboLogger logger;

    public PredictionLogger(Context context, String address, int modelId, int batteryLevel, Instant timestamp, long remainingMillis, WeeklyModel model, String timeZone) {
        if (context != null) {
            // A null context leaves logger null, which skips the structured logging in run but not
            // the summary line.
            this.logger = new TurboLogger(context);
        }
        this.address = address;
        this.modelId = modelId;
        this.batteryLevel = batteryLevel;
        this.timestamp = timestamp;
        this.remainingMillis = remainingMillis;
        this.model = model;
        this.timeZone = timeZone;
    }

    @Override
    public final void run() {
        if (this.logger != null && this.model != null && NudgesBluetoothBatteryEstimatesFlagsProvider.isBatteryLevelLoggingEnabled()) {
            Optional startTime = ModelRegistry.getStartTime(address, modelId);
            Optional latestEventTime = ModelRegistry.getLatestEventTime(address, modelId);
            Optional eventEnd = ModelRegistry.getEventEnd(address, modelId);
            // These values are empty when the registry holds no entry for this address and id, and
            // then only an error is logged.
            if (startTime.isPresent() && latestEventTime.isPresent() && eventEnd.isPresent()) {
                TurboLogger turboLogger = logger;
                // The trailing false marks the primary prediction; each extra level below passes
                // true.
                turboLogger.logRecommendation(turboLogger.buildDecision(address, modelId, model, batteryLevel, remainingMillis, timestamp, (Instant) startTime.get(), Interval.of(((Instant) latestEventTime.get()).toEpochMilli(), ((Instant) eventEnd.get()).toEpochMilli()), timeZone, false));
                // Also log predictions for the configured extra battery levels
                Iterator it = ((List) TurboLogger.evaluationLevels.get()).iterator();
                while (it.hasNext()) {
                    int intValue = ((Integer) it.next()).intValue();
                    TurboLogger turboLogger2 = logger;
                    String loggedAddress = address;
                    int loggedModelId = modelId;
                    WeeklyModel weeklyModel = model;
                    // Each extra level gets its own timeToDeliver from the same timestamp instead
                    // of reusing remainingMillis.
                    turboLogger2.logRecommendation(turboLogger2.buildDecision(loggedAddress, loggedModelId, weeklyModel, intValue, weeklyModel.timeToDeliver(timestamp.toEpochMilli(), intValue), timestamp, (Instant) startTime.get(), Interval.of(((Instant) latestEventTime.get()).toEpochMilli(), ((Instant) eventEnd.get()).toEpochMilli()), timeZone, true));
                }
            } else {
                Log.e("turbo_PredictionLogger", "UpdatingSourceCache return null Instant");
            }
        }
        ArrayDeque arrayDeque = recentLogs;
        // Drops the oldest line first, so the list never grows past 100.
        if (arrayDeque.size() >= 100) {
            arrayDeque.removeFirst();
        }
        // HH is a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss ");
        Object[] objArr = new Object[3];
        int batteryType = modelId;
        String batteryName = BatteryIdType.toTypeName(batteryType);
        // An id of 0 throws here, after the name lookup and before anything is appended.
        if (batteryType == 0) {
            throw new NullPointerException();
        }
        objArr[0] = batteryName;
        objArr[1] = Integer.valueOf(batteryLevel);
        // For example, 5,400,000 ms remaining is logged as 90 min; toMinutes truncates, so 119,999
        // ms shows as 1.
        objArr[2] = Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(remainingMillis));
        String format = String.format("battery %s level %d, time remaining %d min(s)", objArr);
        // The prefix uses the current wall-clock time, not the prediction timestamp.
        String format2 = simpleDateFormat.format(new Date());
        StringBuilder sb = new StringBuilder(String.valueOf(format2).length() + String.valueOf(format).length());
        sb.append(format2);
        sb.append(format);
        arrayDeque.add(sb.toString());
    }
}
