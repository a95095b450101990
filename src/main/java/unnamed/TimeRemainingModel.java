/*
 * Configures a RateLimitedHistory through its builder with step time limits of 12 and 2 hours and
 * with per-millisecond rates for discharge and charge. A zone-id parser falls back to the system
 * default zone.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.ZoneId;

public final class TimeRemainingModel extends RateLimitedHistory {
    /**
     * Twelve hours, 43,200,000 ms, which createConfig uses as the short step time limit.
     */
    private static final long MAX_HISTORY_MILLIS =
            Duration.ofHours(12).toMillis();

    /**
     * Two hours, 7,200,000 ms, which createConfig uses as the long step time limit.
     */
    private static final long WINDOW_MILLIS = Duration.ofHours(2).toMillis();

    /**
     * Two per minute, expressed per millisecond.
     */
    private static final double RISE_RATE =
            2.0 / Duration.ofMinutes(1).toMillis();

    /**
     * Four per minute, expressed per millisecond.
     */
    private static final double DECAY_RATE =
            4.0 / Duration.ofMinutes(1).toMillis();

    public TimeRemainingModel() {
        super(createConfig());
    }

    private static HistoryBuilder createConfig() {
        HistoryBuilder builder = RateLimitedHistory.builder();
        builder.shortStepTimeLimit = MAX_HISTORY_MILLIS;
        builder.longStepTimeLimit = WINDOW_MILLIS;
        // RISE_RATE, 2/60000 or about 3.33e-5 per ms, becomes the discharge rate, and DECAY_RATE,
        // twice that, becomes the charge rate.
        builder.setDischargeRate(RISE_RATE);
        builder.setChargeRate(DECAY_RATE);
        builder.useUnitSteps();
        return builder;
    }

    /**
     * Parses the given zone identifier, falling back to the system default zone.
     */
    public final ZoneId parseZoneId(String zoneId) {
        // A null id, a malformed id or an unknown region all return the system default, because
        // ZoneId.of throws NullPointerException or a DateTimeException for them.
        try {
            return ZoneId.of(zoneId);
        } catch (NullPointerException | DateTimeException e) {
            return ZoneId.systemDefault();
        }
    }
}
