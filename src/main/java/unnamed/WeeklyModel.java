package unnamed;

import java.time.Duration;

/** A discharge model that can be queried for future battery drain. */
public interface WeeklyModel extends Model {
  /**
   * 604,800,000 ms; the cap on projected times.
   */
  long WEEK_MILLIS = Duration.ofDays(7).toMillis();

  double averageRate(Interval interval);

  /**
   * Returns the time after the base timestamp at which the projected battery discharge reaches
   * the provided amount.
   */
  long timeToDeliver(long baseTimestampMillis, int amount);

  ModelEnvelope toProto();
}
