package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Logs Zebedee counters. Counter updates are only recorded while the opt-in gate allows it.
 */
public final class MetricsLogger {
  private final OptInController loggingGate;
  private final ClearcutLogger logger;
  private final CounterLogger counterLogger;


  public MetricsLogger(
      Context context, OptInController loggingGate, boolean verifyLogging) {
    this.loggingGate = loggingGate;
    this.logger = new ClearcutLogger(context, "ZEBEDEE_COUNTERS", null);
    this.counterLogger = new CounterLogger(logger);
    counterLogger.enable();

    // When verifyLogging is true, the listener goes at index 0, ahead of any others already in the
    // list.
    if (verifyLogging) {
      logger.logListeners.add(0, NoOpLogListener.INSTANCE);
    }
  }

  private boolean isEnabled() {
    return loggingGate.isOptedIn();
  }

  /**
   * These dimensions apply to counters recorded afterwards, so callers set them before each
   * counter.
   */
  private void logEvent(CounterDimensions bucketThresholds) {
    MessageBuilder builder = LogEvent.DEFAULT_INSTANCE.m();
    if (builder.c) {
      builder.e();
      builder.c = false;
    }
    LogEvent event = (LogEvent) builder.b;
    bucketThresholds.getClass();
    event.dimensions = bucketThresholds;
    event.bitField0 |= 1;
    LogEvent logEvent = (LogEvent) builder.k();
    counterLogger.setDimensions(logEvent);
  }

  /** Flushes the counters and the logger. */
  public boolean flush() {
    // All counters are handed to the logger before it is flushed.
    this.counterLogger.logAll();
    return logger.flush(TimeUnit.SECONDS);
  }

  /** Sets the model as the counter dimension. */
  public void logModel(ModelType modelType) {
    MessageBuilder builder = CounterDimensions.DEFAULT_INSTANCE.m();
    if (builder.c) {
      builder.e();
      builder.c = false;
    }
    CounterDimensions logModelEvent = (CounterDimensions) builder.b;
    logModelEvent.modelType = modelType.number;
    logModelEvent.bitField |= 1;
    logEvent((CounterDimensions) builder.k());
  }

  /**
   * Sets the model and the bucketeer as the counter dimensions.
   */
  public void logModelBucket(ModelType modelType, int bucketeer) {
    MessageBuilder builder = CounterDimensions.DEFAULT_INSTANCE.m();
    if (builder.c) {
      builder.e();
      builder.c = false;
    }
    CounterDimensions logModelBucketEvent = (CounterDimensions) builder.b;
    logModelBucketEvent.modelType = modelType.number;
    logModelBucketEvent.bitField |= 1;
    // The bucketeer is stored zero-based, so passing 1 stores 0.
    logModelBucketEvent.modelFormat = bucketeer - 1;
    logModelBucketEvent.bitField |= 2;
    logEvent((CounterDimensions) builder.k());
  }

  /** Adds to counter. */
  public void incrementCounter(String counterName) {
    // Counters are silently dropped while the gate reports not opted in.
    if (isEnabled()) {
      counterLogger.counter(counterName).increment();
    }
  }

  /** Records a value for the named counter. */
  public void recordCounter(String counterName, int count) {
    if (isEnabled()) {
      counterLogger.histogram(counterName).record(count);
    }
  }

  /** Returns the contents of this MetricsLogger as a String. */
  @Override
  public String toString() {
    return counterLogger.toString();
  }
}
