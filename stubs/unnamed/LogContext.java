// Stand-in for Flogger's LogContext: the LoggingApi a GoogleLogger level selector returns; writes one Log line.
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

final class LogContext implements LoggingApi {
    /** Per log site, the time (elapsed realtime, ms) of its last line written under a rate limit. */
    private static final Map<String, Long> lastLogged = new ConcurrentHashMap<>();

    private final GoogleLogger logger;
    private final int priority;
    private String site;
    private Throwable cause;
    private long periodMillis = -1;
    private StringBuilder metadata;

    LogContext(GoogleLogger logger, int priority) {
        this.logger = logger;
        this.priority = priority;
    }

    @Override
    public LoggingApi withInjectedLogSite(String className, String methodName, int line, String sourceFile) {
        String name = className.replace('/', '.');
        site = name.substring(name.lastIndexOf('.') + 1) + "." + methodName + "(" + sourceFile + ":" + line + ")";
        return this;
    }

    @Override
    public LoggingApi withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public LoggingApi atMostEvery(int period, TimeUnit unit) {
        periodMillis = unit.toMillis(period);
        return this;
    }

    @Override
    public LoggingApi with(LogMetadata key, Object value) {
        if (metadata == null) {
            metadata = new StringBuilder(" [CONTEXT");
        }
        metadata.append(' ').append(key.label).append('=').append(value);
        return this;
    }

    @Override
    public void log() {
        write("");
    }

    @Override
    public void log(String msg) {
        write(msg);
    }

    @Override
    public void log(String format, Object... args) {
        String msg;
        try {
            msg = String.format(Locale.ROOT, format, args);
        } catch (IllegalFormatException e) {
            msg = format + " " + Arrays.toString(args);
        }
        write(msg);
    }

    private void write(String msg) {
        if (periodMillis >= 0) {
            // Flogger keys rate limits on the log site, which it finds from the stack when none is
            // injected; this stub, given no injected site, keys on the logger's class name plus
            // the final message, so different messages from one call site are limited separately.
            String key = site != null ? site : logger.className + ":" + msg;
            long now = SystemClock.elapsedRealtime();
            Long last = lastLogged.get(key);
            if (last != null && now - last < periodMillis) {
                return;
            }
            lastLogged.put(key, now);
        }
        StringBuilder line = new StringBuilder(msg);
        if (metadata != null) {
            line.append(metadata).append(" ]");
        }
        if (site != null) {
            line.append(" [").append(site).append(']');
        }
        if (cause != null) {
            line.append('\n').append(Log.getStackTraceString(cause));
        }
        Log.println(priority, logger.tag(), line.toString());
    }
}
