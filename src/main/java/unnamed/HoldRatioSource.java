/*
 * Turns the sorted session list from SessionDataSource into a per-hour rate of consumePower,
 * counting only usage records whose level is 0.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HoldRatioSource extends LazyDataSource {
    private static final long HOUR_MS = TimeUnit.HOURS.toMillis(1L);

    public HoldRatioSource(Context context, DataSourceRegistry chargeSession2) {
        super(context, chargeSession2);
    }

    @Override
    public final Object compute() {
        List<BatteryEventList> list = (List<BatteryEventList>) ((SessionDataSource) dataStore.getDataSource(SessionDataSource.class)).getData();

        double usageSum = 0.0;
        long totalDuration = 0L;

        for (BatteryEventList batteryEventList : list) {
            // Every session's duration counts toward the denominator, even a session with no
            // level-0 records.
            totalDuration += batteryEventList.durationMillis;
            for (BatteryUsageRecord entry : (Iterable<BatteryUsageRecord>) batteryEventList.usageRecords) {
                if (entry.level == 0) {
                    usageSum += entry.consumePower;
                }
            }
        }

        if (totalDuration > 0L) {
            // Example: usage of 50 over 7,200,000 ms gives 3,600,000 × 50 / 7,200,000 = 25.0; an
            // empty list or a zero total duration returns 0.0.
            return HOUR_MS * (usageSum / totalDuration);
        } else {
            return 0.0;
        }
    }
}
