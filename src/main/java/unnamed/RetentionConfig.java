package unnamed;

import java.time.Duration;

/**
 * Retention periods are 2 days short, 7 days long and 1 day minimum. The bugreport rate window
 * and minimum interval share the long and minimum values.
 */
public final class RetentionConfig {
    static final Duration BUGREPORT_RATE_WINDOW;
    public static final Duration LONG_RETENTION;
    public static final Duration MIN_RETENTION;
    static final Duration BUGREPORT_MIN_INTERVAL;
    public static final Duration SHORT_RETENTION;
    public final DataSource dataSource;

    static {
        SHORT_RETENTION = Duration.ofDays(2L);
        LONG_RETENTION = Duration.ofDays(7L);
        BUGREPORT_RATE_WINDOW = LONG_RETENTION;
        MIN_RETENTION = Duration.ofDays(1L);
        BUGREPORT_MIN_INTERVAL = MIN_RETENTION;
    }

    public RetentionConfig(DataSource store) {
        this.dataSource = store;
    }
}
