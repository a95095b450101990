/*
 * Computes the time left for one battery reading from the registry's model, returns it, and hands
 * a logging job for the same prediction to the shared log executor. LogExecutor.init() must have
 * run first, because the executor field stays null until then.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class EventLogTask implements Callable {
    private final Context context;
    private final String address;
    private final int modelId;
    private final Instant timestamp;
    private final int batteryLevel;
    private final String timeZone;

    public EventLogTask(Context context, String address, int modelId, Instant timestamp, int batteryLevel, String timeZone) {
        this.context = context;
        this.address = address;
        this.modelId = modelId;
        this.timestamp = timestamp;
        this.batteryLevel = batteryLevel;
        this.timeZone = timeZone;
    }

    @Override
    public final Object call() {
        WeeklyModel model = ModelRegistry.getModel(context, address, modelId);
        // Returned boxed as a Long, and the same value goes into the logged record.
        long remainingMillis = model.timeToDeliver(timestamp.toEpochMilli(), batteryLevel);
        ExecutorService executorService = LogExecutor.executor;
        executorService.execute(new PredictionLogger(context, address, modelId, batteryLevel, timestamp, remainingMillis, model, timeZone));
        return remainingMillis;
    }
}
