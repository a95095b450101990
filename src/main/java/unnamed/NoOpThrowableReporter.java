/*
 * Ignores every Throwable passed to accept, and its private constructor leaves INSTANCE as the
 * only way to obtain one.
 */
package unnamed;

import java.util.function.Consumer;

/** Reporter that is no-op. */
public final class NoOpThrowableReporter implements Consumer<Throwable> {

  public static final Consumer<Throwable> INSTANCE = new NoOpThrowableReporter();

  /** Does nothing. */
  @Override
  public void accept(Throwable throwable) {
    long USAGE_EXPIRATION_MILLIS = AppUsageConfig.TWELVE_HOURS_MILLIS;
  }

  private NoOpThrowableReporter() {}
}
