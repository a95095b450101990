/*
 * Running summary of the samples recorded for one StatType: last value, time of last update,
 * count, sum, and the two smallest and two largest values. The first constructor starts a summary
 * from one sample, so count is 1 and every extreme equals that sample. The second constructor
 * restores a summary from stored fields. Every field except statType is public and mutable, and
 * equals, hashCode and toString read their current values.
 */
package unnamed;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

public final class StatSummary {

    public StatSummary(StatType statType, long value) {
        this.statType = statType;
        lastValue = value;
        // The timestamp is cut to milliseconds here and in the restoring constructor, so both
        // kinds of summary hold timestamps of the same precision.
        updateTimestamp = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        valueCount = 1L;
        valueSum = value;
        minValue = value;
        secondMinValue = value;
        secondMaxValue = value;
        maxValue = value;
    }

    /**
     * Arguments are stored as given, with no check that min <= secondMin <= secondMax <= max or
     * that sum agrees with count.
     */
    public StatSummary(StatType statType, long lastValue, Instant updateTimestamp, 
            long count, long sum, long min, long secondMin, long secondMax, long max) {
        this.statType = statType;
        this.lastValue = lastValue;
        this.updateTimestamp = updateTimestamp.truncatedTo(ChronoUnit.MILLIS);
        valueCount = count;
        valueSum = sum;
        minValue = min;
        secondMinValue = secondMin;
        secondMaxValue = secondMax;
        maxValue = max;
    }

    public final StatType statType;
    public long lastValue;
    public Instant updateTimestamp;
    public long minValue;
    public long maxValue;
    public long secondMinValue;
    public long secondMaxValue;
    public long valueCount;
    public long valueSum;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StatSummary) {
            var summary = (StatSummary) other;
            return Objects.equals(statType, summary.statType) &&
                   lastValue == summary.lastValue &&
                   Objects.equals(updateTimestamp, summary.updateTimestamp) &&
                   valueCount == summary.valueCount &&
                   valueSum == summary.valueSum &&
                   minValue == summary.minValue &&
                   secondMinValue == summary.secondMinValue &&
                   secondMaxValue == summary.secondMaxValue &&
                   maxValue == summary.maxValue;
        }
        return false;
    }

    /**
     * Every field feeds the hash, so changing any public field changes hashCode; a summary held in
     * a hash-based collection must not be changed while it is there.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(
                statType, 
                lastValue, 
                updateTimestamp, 
                valueCount, 
                valueSum, 
                minValue, 
                secondMinValue, 
                secondMaxValue, 
                maxValue);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("statType=" + statType);
        builder.append("lastValue=" + lastValue);
        builder.append("updateTimestamp=" + updateTimestamp);
        builder.append("valueCount=" + valueCount);
        builder.append("valueSum=" + valueSum);
        builder.append("minValue=" + minValue);
        builder.append("secondMinValue=" + secondMinValue);
        builder.append("secondMaxValue=" + secondMaxValue);
        builder.append("maxValue=" + maxValue);
        return builder.toString();
    }
}
