// Stand-in for Kotlin's ClosedDoubleRange (start..endInclusive of doubles), as the thermal tier
// check builds it: contains() takes a Float reading.
package unnamed;

public final class ThresholdRange {
    private final double start;
    private final double endInclusive;

    public ThresholdRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean contains(float value) {
        return value >= start && value <= endInclusive;
    }
}
