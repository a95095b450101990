/*
 * Discharge model with two behaviours selected by an int. Mode 0, named "Recent Time Discharge
 * Model", measures a rate over the two hours ending at the current wall-clock time. Any other
 * value, "Linear Discharge Model", measures it from a matched transition in history up to now.
 * Either way the rate comes from getDstSavings divided by getNextChange over the interval.
 * computeOffset, getRuleAt, estimate and toProto all switch on the same mode. Results depend on
 * System.currentTimeMillis rather than on the time arguments passed in.
 */
package unnamed;

public final class SimpleDischargeModel extends AbstractOffsetRule implements DischargeModel {
    /**
     * 0 selects the recent-window mode; any other value selects linear mode.
     */
    private final int linear;
    public final ZoneTransitions history;

    public SimpleDischargeModel(ZoneTransitions zoneTransitions, int i) {
        this.linear = i;
        // 7200000 ms is the two-hour window that mode 0 uses throughout this class.
        Checks.checkArgument(7200000 > 0, "Recency length must be greater than 0: %s", 7200000L);
        this.history = zoneTransitions;
    }

    /**
     * The interval starts at the first transition after j that matches TransitionMatcher(4),
     * falling back to the history's last transition time, and ends at j. The rate is
     * max(getDstSavings, 0) / getNextChange over it, so a negative numerator counts as 0.
     */
    private final double recentDischargeRate(long j) {
        TransitionMatcher matcher = new TransitionMatcher(4);
        ZoneTransitions zoneTransitions = this.history;
        long longValue = ((Long) zoneTransitions.findTransitionAfter(j, matcher).orElse(zoneTransitions.getLastTransitionTime())).longValue();
        // A negative start is treated as no usable history and falls through to the fixed rate.
        if (longValue >= 0) {
            Interval of = Interval.of(longValue, j);
            long nextChange = zoneTransitions.getNextChange(of);
            // Guards the division. A zero denominator also yields the fixed rate below, so this
            // method never returns NaN or infinity.
            if (nextChange != 0) {
                return ((double) Math.max(zoneTransitions.getDstSavings(of), 0)) / ((double) nextChange);
            }
        }
        return 1.6666666666666667E-6d;
    }

    @Override
    protected final double computeOffset(Interval interval) {
        double length;
        double d;
        switch (this.linear) {
            case 0:
                length = interval.length();
                long currentTimeMillis = System.currentTimeMillis();
                Interval of = Interval.of(currentTimeMillis + -7200000, currentTimeMillis);
                ZoneTransitions zoneTransitions = this.history;
                int dstSavings = zoneTransitions.getDstSavings(of);
                d = StateChecks.ratio(dstSavings, zoneTransitions.getNextChange(of));
                break;
            default:
                length = recentDischargeRate(System.currentTimeMillis());
                d = interval.length();
                break;
        }
        return length * d;
    }

    @Override
    public final DischargeModelProto toProto() {
        switch (this.linear) {
            case 0:
                MessageBuilder settingsBuilder = DischargeModelProto.DEFAULT_INSTANCE.newBuilder();
                MessageBuilder timestampBuilder = TimestampMessage.DEFAULT_INSTANCE.newBuilder();
                if (!timestampBuilder.instance.isMutable()) {
                    timestampBuilder.copyOnWrite();
                }
                ((TimestampMessage) timestampBuilder.instance).timestampMillis = 7200000;
                TimestampMessage timestampMessage = (TimestampMessage) timestampBuilder.build();
                if (!settingsBuilder.instance.isMutable()) {
                    settingsBuilder.copyOnWrite();
                }
                DischargeModelProto settingsMessage22 = (DischargeModelProto) settingsBuilder.instance;
                // getClass() throws NullPointerException on a null message before it is stored.
                timestampMessage.getClass();
                settingsMessage22.payload = timestampMessage;
                settingsMessage22.count = 3;
                return (DischargeModelProto) settingsBuilder.build();
            default:
                MessageBuilder builder = DischargeModelProto.DEFAULT_INSTANCE.newBuilder();
                EmptyEnumMessage empty = EmptyEnumMessage.DEFAULT_INSTANCE;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                DischargeModelProto settingsMessage2 = (DischargeModelProto) builder.instance;
                empty.getClass();
                settingsMessage2.payload = empty;
                settingsMessage2.count = 1;
                return (DischargeModelProto) builder.build();
        }
    }

    @Override
    public final PredictionResult getRuleAt(long j, int i) {
        double d;
        switch (this.linear) {
            case 0:
                // Starts the timer separately from the clock reading that anchors the window on
                // the next line.
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                Interval of = Interval.of(currentTimeMillis4 + -7200000, currentTimeMillis4);
                ZoneTransitions zoneTransitions = this.history;
                double recentRate = StateChecks.ratio(zoneTransitions.getDstSavings(of), zoneTransitions.getNextChange(of));
                if (recentRate != 0.0d) {
                    d = (double) Math.round(((double) i) / recentRate);
                } else {
                    d = 6.048E8d;
                }
                long j3 = (long) d;
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                return new PredictionResult("Recent Time Discharge Model", j3, currentTimeMillis5);
            default:
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = "Linear Discharge Model";
                // Only linear mode returns early for zero; mode 0 still divides and yields 0 for a
                // nonzero rate.
                if (i == 0) {
                    return new PredictionResult(str2, 0, 0);
                }
                double recentDischargeRate = recentDischargeRate(System.currentTimeMillis());
                if (recentDischargeRate != 0.0d) {
                    d = ((double) i) / recentDischargeRate;
                } else {
                    d = 6.048E8d;
                }
                long j2 = (long) d;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                return new PredictionResult(str2, j2, currentTimeMillis2);
        }
    }

    @Override
    public final String getName() {
        switch (this.linear) {
            case 0:
                return "Recent Time Discharge Model";
            default:
                return "Linear Discharge Model";
        }
    }

    @Override
    public final void applyInterval(Interval interval) {
    }

    @Override
    public final RateEstimate estimate(long j) {
        double rate;
        long j2;
        switch (this.linear) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                Interval of = Interval.of(currentTimeMillis + -7200000, currentTimeMillis);
                ZoneTransitions zoneTransitions = this.history;
                int dstSavings = zoneTransitions.getDstSavings(of);
                long nextChange = zoneTransitions.getNextChange(of);
                rate = StateChecks.ratio(dstSavings, nextChange);
                j2 = nextChange;
                break;
            default:
                throw null;
        }
        return new RateEstimate(rate, Long.MAX_VALUE, ((double) j2) / ((double) 7200000));
    }

    /**
     * Assigns the same fields as the other constructor but without its argument check.
     */
    public SimpleDischargeModel(ZoneTransitions zoneTransitions, int i, byte[] bs) {
        this.linear = i;
        this.history = zoneTransitions;
    }
}
