package unnamed;

import java.time.ZonedDateTime;

/**
 * Supplies model inputs keyed by serving tensor name. Each input is a [1][n] array, a batch of
 * one.
 */
public interface FeaturesProvider {
    LongArrayMap getEventFeatures(long j, long j2, int i, int i2);

    LongArrayMap getTimeFeatures(int i, ZonedDateTime zonedDateTime);
}
