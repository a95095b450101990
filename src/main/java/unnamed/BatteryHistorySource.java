/*
 * Feeds stored battery events into a TimeRemainingModel for a ModelCache. initialize creates an
 * empty model and returns the start of the archive window, so the cache's first update reads the
 * whole archive. Each later update reads only events newer than the previous window's end, in time
 * order.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.util.List;

final class BatteryHistorySource implements ModelSource {
    private final Context context;
    private TimeRemainingModel history;

    public BatteryHistorySource(Context context) {
        this.context = context;
    }

    @Override
    public final Instant initialize() {
        history = new TimeRemainingModel();
        FlagDefinition.start(context);
        // The returned instant becomes ModelCache.lastUpdate, which is the exclusive lower bound
        // of the first query.
        return TimeUtil.now().minusMillis(NudgesBatteryEstimatesFlagsProvider.batteryEventArchiveLengthMillis());
    }

    @Override
    public final void update(Instant oldest, Instant newest) {
        TimeRemainingModel model = history;
        long oldestWanted = oldest.toEpochMilli();
        long newestWanted = newest.toEpochMilli();
        Instant start = Instant.now();
        // The lower bound is exclusive and the upper bound inclusive, so consecutive windows (a,
        // b] and (b, c] never read the same event twice. Ascending order means events are added
        // oldest first.
        List<BatteryEventProto> events = BatteryEventTable.readEvents(TurboDatabase.getInstance(BatteryEventTable.getInstance(context).context).getReadableDatabase().query("battery_event", null, "timestamp_millis > ? AND timestamp_millis <= ?", new String[]{String.valueOf(oldestWanted), String.valueOf(newestWanted)}, null, null, "timestamp_millis ASC", null));
        StringBuilder message = new StringBuilder(86);
        message.append("runtime for querying battery history from ");
        message.append(oldestWanted);
        message.append(" to ");
        message.append(newestWanted);
        BatterySaverUtils.traceDuration(message.toString(), start);
        int count = events.size();
        int index = 0;
        while(index < count) {
            BatteryEventProto event = events.get(index);
            long timestamp = event.timestampMillis;
            int level = event.level;
            int pluggedType = ChargeTypes.forValue(event.plugType);
            // Plug types 0 and 1 count as not charging, and any other value counts as charging.
            boolean charging = pluggedType != 0 && pluggedType != 1;
            model.addEvent(BatteryEvents.create(timestamp, level, charging, model.parseZoneId(event.timeZoneId)));
            ++index;
        }
    }

    @Override
    public final Object getModel() {
        return history;
    }
}
