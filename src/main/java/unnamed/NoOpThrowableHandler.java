/*
 * Discards every Throwable it receives; getDefaultModelType passes INSTANCE, so model-id errors
 * are only logged.
 */
package unnamed;

import java.util.function.Consumer;

/** No-op Throwable handler. */
final class NoOpThrowableHandler implements Consumer<Throwable> {
    static final Consumer<Throwable> INSTANCE = new NoOpThrowableHandler();

    @Override
    public void accept(Throwable throwable) {
        // No-op.
        long USAGE_EXPIRATION_MILLIS = AppUsageConfig.TWELVE_HOURS_MILLIS;
    }

    private NoOpThrowableHandler() {}
}
