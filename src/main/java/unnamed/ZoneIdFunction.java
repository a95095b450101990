package unnamed;

import java.time.ZoneId;
import java.util.function.Predicate;

/**
 * The search predicate of PeriodScheduler.nextPeriodStart: matches states recorded in a time zone
 * other than the given one. Kind 2 is the only kind its caller builds.
 */
final class ZoneIdFunction implements Predicate {
    private final ZoneId zone;
    private final int kind;

    ZoneIdFunction(ZoneId zone, int kind) {
        this.zone = zone;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object state) {
        if (kind != 2) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        return !((ZonedSnapshot) state).timeZone.equals(zone);
    }
}
