package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.util.function.LongSupplier;

/**
 * Estimates instant at boot by attempting to minimize error.
 *
 * <p>The instant at boot is the current instant minus the current elapsed time. The time it takes
 * to sample both values is the error of the estimate, so sampling is repeated up to three times
 * until the error is within the requested bound, and the sample with the lowest error is kept.
 */
public final class InstantAtBootEstimator {
  private final LongSupplier elapsedSupplier;

  /**
   * Creates an instant at boot estimator based on a supplier of the current elapsed time.
   *
   * <p>How the supplied elapsed time is measured will affect the estimate of the instant at boot.
   * For example, {@link SystemClock#elapsedRealtime} will include time spent suspended and a supply
   * value of {@link SystemClock#uptimeMillis} excludes time spent suspended.
   */
  public InstantAtBootEstimator(LongSupplier elapsedSupplier) {
    this.elapsedSupplier = elapsedSupplier;
  }

  public final InstantAtBoot estimateInstantAtBoot(Duration maxError) {
    Instant minErrorInstant = null;
    // The largest possible duration, so the first sample always replaces it and the returned
    // instant is never null.
    Duration minError = ChronoUnit.FOREVER.getDuration();

    for (int i = 0; i < 3; i++) {
      Instant currentInstant = Instant.now();
      long elapsedMillis = elapsedSupplier.getAsLong();
      // The elapsed read sits between the two Instant.now calls, so the gap between them bounds
      // the estimate's error.
      Duration error = Duration.between(currentInstant, Instant.now());

      if (error.compareTo(minError) < 0) {
        // Example: now 10:00:05.000 and elapsed 5000 ms give a boot instant of 10:00:00.000.
        minErrorInstant = currentInstant.minus(Duration.ofMillis(elapsedMillis));
        minError = error;
      }
      // Stops as soon as a sample meets the bound. After three misses it returns the best sample
      // even if it exceeds maxError.
      if (error.compareTo(maxError) <= 0) {
        break;
      }
    }

    return new InstantAtBoot(minErrorInstant, minError);
  }
}
