package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * The data sources of one anomaly detection run (the processor's battery monitor), keyed by class:
 * each source is built on first request with (context, this registry) and shared by the detectors
 * of the run, so a value such as the charge sessions is computed once per run.
 */
public final class ChargeSession2 implements BatteryHealthDao {
  public final Context context;
  private final Map sources;

  public ChargeSession2(Context context, Map sources) {
    this.context = context;
    this.sources = sources;
  }

  public ChargeSession2(Context context) {
    this(context, new android.util.ArrayMap());
  }

  public final <T> T get(Class<T> type) {
    Object source = sources.get(type);
    if (source == null) {
      try {
        source = type.getConstructor(Context.class, ChargeSession2.class).newInstance(context, this);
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

  // As the store of anomaly notification dismiss records (built from a context alone): the
  // rules that decide from the snooze intervals whether a notification may show again, and
  // where the shown times are kept, appear nowhere in this tree.
  public final boolean canShow(IntervalList snoozeIntervals, String key, java.time.Instant now) {
    throw new UnreconstructedBinding("anomaly notification dismiss records (canShow)");
  }

  public final void markShown(String key, java.time.Instant now) {
    throw new UnreconstructedBinding("anomaly notification dismiss records (markShown)");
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
