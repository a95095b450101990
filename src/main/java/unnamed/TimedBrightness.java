/*
 * Immutable pairing of a timestamp with a brightness value, both fixed at construction.
 */
package unnamed;

public final class TimedBrightness {
    public final long timestamp;
    public final float brightness;
    public TimedBrightness(long timestamp, float brightness) {
        this.timestamp = timestamp;
        this.brightness = brightness;
    }
}
