/*
 * Discards every Throwable it receives; getModelsToEvaluate passes INSTANCE, so parse errors reach
 * only the log.
 */
package unnamed;

import java.util.function.Consumer;

/** No-op Throwable logger. */
final class NoOpThrowableLogger implements Consumer<Throwable> {
    static final Consumer<Throwable> INSTANCE = new NoOpThrowableLogger();

    @Override
    public void accept(Throwable throwable) {
        // No-op.
        long USAGE_EXPIRATION_MILLIS = AppUsageConfig.TWELVE_HOURS_MILLIS;
    }

    private NoOpThrowableLogger() {}
}
