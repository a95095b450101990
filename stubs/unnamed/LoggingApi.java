// Stand-in for Flogger's LoggingApi (GoogleLogger.Api): one log statement, built up and then logged.
package unnamed;

import java.util.concurrent.TimeUnit;

public interface LoggingApi {
    /** Records where the statement is: class ("com/example/Foo"), method, line and file. */
    LoggingApi withInjectedLogSite(String className, String methodName, int line, String sourceFile);

    /** Adds the stack trace of cause (if not null) to the log line. */
    LoggingApi withCause(Throwable cause);

    /** Logs this statement at most once per period; calls within the period from the same site are dropped. */
    LoggingApi atMostEvery(int period, TimeUnit unit);

    /** Adds a key and value to the log line. */
    LoggingApi with(LogMetadata key, Object value);

    /** Logs an empty message. */
    void log();

    /** Logs msg as it is. */
    void log(String msg);

    /** Logs a printf-style message (as String.format) made from format and args. */
    void log(String format, Object... args);
}
