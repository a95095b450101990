/*
 * Static setters that fill a StatsMessage through its builder, copying on write first and marking
 * each field's bit in bitField0.
 */
package unnamed;

/** The StatsMessage builder's setters (R8 moved them into a holder). */
public final class StatsMessageUtils {
    private StatsMessageUtils() {
    }

    public static void setIntervalMs(long value, MessageBuilder builder) {
        builder.copyOnWrite();
        StatsMessage stats = (StatsMessage) builder.instance;
        // The bits are 1, 2 and 4 for interval, background diff and total diff. Setting interval
        // and total gives bitField0 5.
        stats.bitField0 |= 1;
        stats.intervalMs = value;
    }

    public static void setBackgroundDiffMs(long value, MessageBuilder builder) {
        builder.copyOnWrite();
        StatsMessage stats = (StatsMessage) builder.instance;
        stats.bitField0 |= 2;
        stats.backgroundDiffMs = value;
    }

    public static void setTotalDiffMs(long value, MessageBuilder builder) {
        builder.copyOnWrite();
        StatsMessage stats = (StatsMessage) builder.instance;
        stats.bitField0 |= 4;
        stats.totalDiffMs = value;
    }

    public static StatsMessage build(MessageBuilder builder) {
        return (StatsMessage) builder.build();
    }
}
