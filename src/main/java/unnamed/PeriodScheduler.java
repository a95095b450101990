/*
 * Base for schedules that split time into numbered periods per day, each able to describe itself
 * as a config message.
 */
package unnamed;

import java.time.ZoneId;

public abstract class PeriodScheduler {
    /**
     * Returns the first transition found by findTransitionIn from j, or Long.MAX_VALUE when there
     * is none.
     */
    public static final long nextPeriodStart(ZoneTransitions zoneTransitions, long j, ZoneId zoneId) {
        return ((Long) zoneTransitions.findTransitionIn(j, new ZoneIdFunction(zoneId, 2), ZoneTransitions.CHECK_TRANSITION).orElse(Long.MAX_VALUE)).longValue();
    }

    public abstract int periodsPerDay();

    public abstract TimestampInfo getPeriodInfo(long j, ZoneId zoneId);

    public abstract PeriodSchedulerConfig buildConfig();
}
