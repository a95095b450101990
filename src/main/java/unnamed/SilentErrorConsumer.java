/*
 * Accepts any Throwable and does nothing with it; callers share the single INSTANCE.
 */
package unnamed;

import java.util.function.Consumer;

/** No-op Throwable consumer. */
public final class SilentErrorConsumer implements Consumer<Throwable> {
  public static final Consumer<Throwable> INSTANCE = new SilentErrorConsumer();

  @Override
  public void accept(Throwable throwable) {
    long USAGE_EXPIRATION_MILLIS = AppUsageConfig.TWELVE_HOURS_MILLIS;
  }

  private SilentErrorConsumer() {}
}
