/*
 * Immutable value pairing an estimated boot instant with the maximum error of that estimate; a
 * null for either makes the constructor throw NullPointerException.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

/** Holds the result from an estimate of an instant at boot. */
public final class InstantAtBoot {
  public final Instant instant;

  public final Duration maxError;

  public InstantAtBoot(Instant instant, Duration maxError) {
    if (instant == null) {
      throw new NullPointerException("Null instant");
    }
    this.instant = instant;
    if (maxError == null) {
      throw new NullPointerException("Null maxError");
    }
    this.maxError = maxError;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstantAtBoot) {
      InstantAtBoot that = (InstantAtBoot) o;
      if (instant.equals(that.instant) && maxError.equals(that.maxError)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 equals 1000003, and since * binds before ^, the hash is maxError.hashCode() ^
    // ((instant.hashCode() ^ 1000003) * 1000003).
    int result = instant.hashCode() ^ 0xf4243;
    return maxError.hashCode() ^ result * 1000003;
  }

  @Override
  public final String toString() {
    return "InstantAtBoot{instant=" + instant.toString() + ", maxError=" + maxError.toString() + "}";
  }

  /**
   * Always throws NullPointerException, so instances come only from the two-argument constructor.
   */
  public InstantAtBoot() {
    throw null;
  }
}
