/*
 * Serves battery history, estimate and rate data through three CachedLoader instances that all use
 * a one-minute duration. The estimate and rate loaders are built on the shared history loader. A
 * single process-wide instance comes from getInstance. Each instance accessor locks that instance,
 * so cache reads and refreshes from different threads don't interleave. addClampedRange is a
 * static helper that trims a range to a zone's transition span before applying it to a model.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;

public final class BatteryHistoryManager {
  /**
   * Passed to every CachedLoader built here, so all three loaders share the same one-minute
   * duration.
   */
  private static final Duration CACHE_DURATION = Duration.ofMinutes(1);

  private static BatteryHistoryManager instance;

  /**
   * Lazily creates one shared instance on the first call; once it exists, the context passed on
   * later calls is ignored.
   */
  public static synchronized BatteryHistoryManager getInstance(Context context) {
    if (instance == null) {
      instance = new BatteryHistoryManager(context);
    }
    return instance;
  }

  private final CachedLoader historyLoader;

  private final CachedLoader estimateLoader;

  private final CachedLoader rateLoader;

  public BatteryHistoryManager(Context context) {
    historyLoader = new CachedLoader(new HistoryLoader(context), CACHE_DURATION);
    // Both derived loaders are handed the shared historyLoader rather than a new HistoryLoader of
    // their own.
    estimateLoader = new CachedLoader(new UpdatableDischargeModelSource(context, historyLoader), CACHE_DURATION);
    rateLoader = new CachedLoader(new UpdatablePluginModelSource(historyLoader), CACHE_DURATION);
  }

  public final synchronized AbstractOffsetRule getEstimateSeries()
  {
    return (AbstractOffsetRule) estimateLoader.get();
  }

  public final synchronized Instant getEstimateStart()
  {
    return (Instant) estimateLoader.startTime;
  }

  public final synchronized long getCumulativeValue()
  {
    OnDeviceBatteryHistory history = (OnDeviceBatteryHistory) historyLoader.get();

    // Integrates the level timeline over the interval 0 to Long.MAX_VALUE, which covers every
    // non-negative timestamp, using entry-size functions 2 and 3.
    return history.levelTimeline.integrate(Interval.of(0L, Long.MAX_VALUE), new EntrySizeFunction(2), new EntrySizeFunction(3));
  }

  public final synchronized Instant getHistoryEnd()
  {
      // Uses peek rather than the get used by the window accessors, and converts the history's
      // last transition time from epoch millis.
      return Instant.ofEpochMilli(((OnDeviceBatteryHistory) historyLoader.peek()).getLastTransitionTime());
  }

  public final synchronized Instant getHistoryStart()
  {
    return Instant.ofEpochMilli(((OnDeviceBatteryHistory) historyLoader.peek()).getFirstTransitionTime());
  }

  public final synchronized long getWindowValue(Interval interval)
  {
    return ((OnDeviceBatteryHistory) historyLoader.get()).getDstSavings(interval);
  }

  public final synchronized Duration getWindowDuration(Interval interval) {

    return  Duration.ofMillis(((OnDeviceBatteryHistory) historyLoader.get()).getNextChange(interval));
  }

  public final synchronized Instant getRateStart()
  {
    return (Instant) rateLoader.startTime;
  }

  public final synchronized ProtoPluginModel getRateSeries()
  {
    return (ProtoPluginModel) rateLoader.get();
  }

  /**
   * Clamps the range to the zone's first and last transition times and applies it only if it is
   * still non-empty. For example, first 100, last 500, from 50 and to 700 gives 100 to 500. From
   * 600 and to 700 gives 600 to 500, so nothing is applied.
   */
  static void addClampedRange(Model model, ZoneTransitions zone, long from, long to) {
    from = Math.max(zone.getFirstTransitionTime(), from);
    to = Math.min(zone.getLastTransitionTime(), to);
    if (from < to) {
      model.applyInterval(Interval.of(from, to));
    }
  }

  public final int isAtLeast(long threshold) {
    boolean atLeast;

    synchronized (this) {
      // Compares under the lock and reports 1 when the cumulative value is at least the threshold,
      // otherwise 0; a value equal to the threshold gives 1.
      atLeast = getCumulativeValue() >= threshold;
    }
    return (atLeast ? 1 : 0);
  }
  }
