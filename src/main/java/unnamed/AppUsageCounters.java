/*
 * Records app usage metrics through a CounterLogger that writes to a ClearcutLogger, both named by
 * the APP_USAGE log source. Launch counts and launch durations go into named counters and
 * histograms, but only while the OptInController reports opt-in. Model-type events are wrapped as
 * UsageCounts inside an AppInfo and handed to the counter logger as dimensions. awaitFlush pushes
 * what the counter logger holds and then flushes the underlying logger.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Counters and histograms that log app usage events, such as launches and launches with a
 * duration.
 */
public final class AppUsageCounters {
  public static final GoogleLogger LOG =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/logging/AppUsageCounters");

  /** Name of the log that gets the counters. */
  private static final String countersName = Constants.APP_USAGE.logSourceName;
  private final ClearcutLogger usageCounters;
  private final CounterLogger bucketLogger;
  private final OptInController featureGate;

  /**
   * @param useAppUsageUtils when set, an {@link AppUsageUtils} is put first into the logger's
   *     list.
   */
  public AppUsageCounters(Context context, OptInController gate, boolean useAppUsageUtils) {
    featureGate = gate;
    usageCounters = new ClearcutLogger(context, countersName, null);
    bucketLogger = new CounterLogger(usageCounters, countersName);
    bucketLogger.enable();

    if (useAppUsageUtils) {
      usageCounters.logListeners.add(0, new AppUsageUtils(0));
    }
  }

  private void logEvent(UsageCounts counter) {
    MessageBuilder message = AppInfo.DEFAULT_INSTANCE.o();
    if (!message.b.G()) {
      message.m();
    }

    AppInfo msg = (AppInfo) message.b;
    counter.getClass();
    msg.counterEvent = counter;
    msg.bitField0_ |= 1;

    // The built AppInfo is handed to setDimensions; no counter value is recorded here.
    bucketLogger.setDimensions(message.j());
  }

  private boolean isEnabled() {
    return featureGate.isOptedIn();
  }

  public void logLaunch(String miniTag) {
    // Both launch methods drop the event when the user is not opted in; the two logCounter methods
    // do not check the gate.
    if (isEnabled()) {
      // Each launch records the value 0 into the counter named by miniTag, in the default bucket.
      bucketLogger.counter(miniTag).record(0L, CounterLogger.DEFAULT_BUCKET);
    }
  }

  public void logLaunchWithDuration(String miniTag, int duration) {
    if (isEnabled()) {
      bucketLogger.histogram(miniTag).record(duration, CounterLogger.DEFAULT_BUCKET);
    }
  }

  public void logCounterType(ModelType counterType) {
    MessageBuilder msgBuilder = UsageCounts.DEFAULT_INSTANCE.o();
    if (!msgBuilder.b.G()) {
      msgBuilder.m();
    }
    UsageCounts counter = (UsageCounts) msgBuilder.b;
    counter.numApps = counterType.number;
    counter.numEvents |= 0x1;
    logEvent((UsageCounts) msgBuilder.j());
  }

  public boolean awaitFlush() {
    bucketLogger.logAll();
    // logAll runs first so counter data reaches the clearcut logger before the flush; the returned
    // boolean is the flush result.
    return usageCounters.flush(TimeUnit.SECONDS);
  }

  public void logCounterWithValue(ModelType counterType, int value) {
    MessageBuilder msgBuilder = UsageCounts.DEFAULT_INSTANCE.o();
    if (!msgBuilder.b.G()) {
      msgBuilder.m();
    }

    GeneratedMessageLite msg = msgBuilder.b;
    UsageCounts counter = (UsageCounts) msg;
    counter.numApps = counterType.number;
    counter.numEvents |= 0x1;

    if (!msg.G()) {
      msgBuilder.m();
    }
    counter = (UsageCounts) msgBuilder.b;
    // The stored value is one less than the argument, e.g. value 3 sets numDays to 2; bit 0x2
    // marks it as set.
    counter.numDays = value - 1;
    counter.numEvents |= 0x2;

    logEvent((UsageCounts) msgBuilder.j());
  }

  @Override
  public String toString() {
    return bucketLogger.toString();
  }
}
