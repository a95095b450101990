package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Log of one GenAI service class: each entry is a lambda that fills in a log statement, run only
 * while the GenAI service logger flag is on.
 */
public final class EventLog {
  private final GoogleLogger logger;

  public EventLog(GoogleLogger logger) {
    this.logger = logger;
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
