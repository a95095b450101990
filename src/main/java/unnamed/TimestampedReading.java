/*
 * Immutable pair of a long timestamp and a float reading value.
 */
package unnamed;

public final class TimestampedReading {
    public final long timestamp;
    public final float value;

    public TimestampedReading(long ts, float value) {
        this.timestamp = ts;
        this.value = value;
    }
}
