/*
 * Builds an OnDeviceBatteryHistory from rows of the battery_event table. reset starts an empty
 * history and returns the earliest instant worth loading. load appends the events in a time range,
 * and getResult returns the current history. reset must run before load.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;

import java.util.List;

final class HistoryLoader implements DischargeModelSource {
  private static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/battery/provider/UpdatableBatteryHistory");
  private final Context context;
  /**
   * Null until reset is first called, so calling load before reset fails.
   */
  private OnDeviceBatteryHistory history;
  public HistoryLoader(Context context) {
    this.context = context;
  }

  @Override
  public final Instant reset() {
    history = new OnDeviceBatteryHistory();

    ContextInitializer.initialize(this.context);
    // The start point is the archive length before now, the same window the cleanup task uses when
    // it deletes older events.
    return Instant.now().minusMillis(BatteryEstimatesConfig.getBatteryEventArchiveLengthMillis());
  }

  @Override
  public final Object getResult() {
    return history;
  }

  @Override
  public final void load(Instant startInstant, Instant endInstant) {
    Context context = this.context;
    OnDeviceBatteryHistory thisHistory = this.history;
    long startTime = startInstant.toEpochMilli();
    long endTime = endInstant.toEpochMilli();

    Instant queryStart = Instant.now();
    BatteryEventTable batteryEventTable = BatteryEventTable.getInstance(context);
    final SQLiteDatabase db = TurboDatabaseHelper.getInstance(batteryEventTable.appContext).getReadableDatabase();
    // The range excludes startTime and includes endTime, so consecutive loads that share an end
    // point never read a row twice. Ascending order matters because addEvents skips events that
    // are not after the timeline end.
    List result = BatteryEventTable.readEvents(db.
            query(
                    "battery_event",
                    null,
                    "timestamp_millis > ? AND timestamp_millis <= ?",
                    new String[] {String.valueOf(startTime), String.valueOf(endTime)},
                    null,
                    null,
                    "timestamp_millis ASC",
                    null));
    BatteryUtils.logRuntime(LOG, "runtime for querying battery history from " + startTime + " to " + endTime, queryStart);

    thisHistory.addEvents(result);
  }
}
