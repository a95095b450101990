/*
 * Base for stat writers: subclasses implement writeStat, and recordValue here throws
 * NullPointerException.
 */
package unnamed;

public abstract class StatsRecorder {

    public abstract void writeStat(StatSummary summary);

    public void recordValue(StatType statType, long value) {
        throw null;
    }
}
