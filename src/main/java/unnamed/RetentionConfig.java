package unnamed;

import java.time.Duration;

/**
 * Retention periods are 2 days short, 7 days long and 1 day minimum. The default and alias
 * constants share those values.
 */
public final class RetentionConfig {
    static final Duration DEFAULT_RETENTION;
    public static final Duration LONG_RETENTION;
    static final Duration MIN_RETENTION;
    static final Duration MIN_RETENTION_ALIAS;
    public static final Duration SHORT_RETENTION;
    public final DataSource store;

    static {
        SHORT_RETENTION = Duration.ofDays(2L);
        LONG_RETENTION = Duration.ofDays(7L);
        DEFAULT_RETENTION = LONG_RETENTION;
        MIN_RETENTION = Duration.ofDays(1L);
        MIN_RETENTION_ALIAS = MIN_RETENTION;
    }

    public RetentionConfig(DataSource store) {
        this.store = store;
    }
}
