package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * The data sources of one anomaly detection run (the processor's battery monitor), keyed by class:
 * each source is built on first request with (context, this registry) and shared by the detectors
 * of the run, so a value such as the charge sessions is computed once per run.
 */
public final class DataSourceRegistry implements BatteryHealthDao {
  public final Context context;
  private final Map sources;

  public DataSourceRegistry(Context context, Map sources) {
    this.context = context;
    this.sources = sources;
  }

  public DataSourceRegistry(Context context) {
    this(context, new android.util.ArrayMap());
  }

  public final <T> T get(Class<T> type) {
    if (type == Utils.BooleanSource.class) {
      return type.cast(get(BatteryDrainAnomalyCheck.class)); // the run's Boolean data source
    }
    Object source = sources.get(type);
    if (source == null) {
      try {
        source = type.getConstructor(Context.class, DataSourceRegistry.class).newInstance(context, this);
      } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
        throw new IllegalArgumentException("No data source " + type.getName(), e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(e.getCause());
      }
      sources.put(type, source);
    }
    return type.cast(source);
  }

  public final <T> T getService(Class<T> type) {
    return get(type);
  }

  public final <T> T getDataSource(Class<T> type) {
    return get(type);
  }

  public final <T> T getCheck(Class<T> type) {
    return get(type);
  }

  public final <T> T lookup(Class<T> type) {
    return get(type);
  }

  // As the store of anomaly notification dismiss records (built from a context alone): per key,
  // the times its notification was shown, kept in the app's preferences.
  private android.content.SharedPreferences shownTimes() {
    return context.getSharedPreferences("anomaly_notification_dismiss_records", Context.MODE_PRIVATE);
  }

  /**
   * True when the notification of key was never shown, or when the time since its last showing is
   * at least the snooze interval for the number of showings so far (the last interval repeats).
   */
  public final boolean canShow(IntervalList snoozeIntervals, String key, java.time.Instant now) {
    String shown = shownTimes().getString(key, "");
    java.util.List intervals = snoozeIntervals.intervalsMs;
    if (shown.isEmpty() || intervals.isEmpty()) {
      return true;
    }
    String[] times = shown.split(",");
    long interval = ((Number) intervals.get(Math.min(times.length, intervals.size()) - 1)).longValue();
    return now.toEpochMilli() - Long.parseLong(times[times.length - 1]) >= interval;
  }

  public final void markShown(String key, java.time.Instant now) {
    String shown = shownTimes().getString(key, "");
    shownTimes().edit().putString(key, (shown.isEmpty() ? "" : shown + ",") + now.toEpochMilli()).commit();
  }

  @Override
  public final boolean isCooldownCompleted(IntervalList snoozeIntervals, String key, java.time.Instant now) {
    return canShow(snoozeIntervals, key, now);
  }

  @Override
  public final void recordReminder(String key, java.time.Instant now) {
    markShown(key, now);
  }
}
