package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Log of one GenAI service class: each entry is a lambda that fills in a log statement, run only
 * while the GenAI service logger flag is on.
 */
public final class EventLog {
  private final GoogleLogger logger;
  /**
   * As the insight processor's prompt builder (built with the application context holder, the
   * device facts and the log maker): its log, the device facts and the context holder. As a log:
   * second is the logger.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public EventLog(GoogleLogger logger) {
    this.logger = logger;
    this.first = null;
    this.second = logger;
    this.third = null;
  }

  public EventLog(Object contextHolder, Object deviceInfo, Buffer2 logs) {
    this.logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl");
    this.first = logs.createEventLog(logger);
    this.second = deviceInfo;
    this.third = contextHolder;
  }

  public final void record(Function1<? super LoggingApi, ?> entry) {
    logInfo(entry);
  }

  public final void logEvent(Function1<? super LoggingApi, ?> entry) {
    logInfo(entry);
  }

  public final void append(Function1<? super LoggingApi, ?> entry) {
    logInfo(entry);
  }

  public final void recordFailure(Function1<? super LoggingApi, ?> entry) {
    logError(entry);
  }

  public final void logInfo(Function1<? super LoggingApi, ?> entry) {
    if (BatteryAdvancedInfoAccessor.isGenAiServiceLoggerEnabled()) {
      entry.invoke(logger.atInfo());
    }
  }

  public final void logError(Function1<? super LoggingApi, ?> entry) {
    if (BatteryAdvancedInfoAccessor.isGenAiServiceLoggerEnabled()) {
      entry.invoke(logger.atSevere());
    }
  }

  public final void log(Function1<? super LoggingApi, ?> entry) {
    logInfo(entry);
  }

  public final void logCancellation(Function1<? super LoggingApi, ?> entry) {
    logInfo(entry);
  }

  public final void logFailure(Function1<? super LoggingApi, ?> entry) {
    logError(entry);
  }
}
