package unnamed;

import java.time.Duration;
import java.time.Instant;

/**
 * The older history classes' cache of a DischargeModelSource (as ModelCache is for a ModelSource):
 * get() brings the source up to now at most once per minInterval, peek() and getCurrent() return
 * it as it stands, getAt() brings it up to a moment.
 */
public final class CachedLoader implements ZoneTransitionsProvider {
    private final DischargeModelSource source;
    private final Duration minInterval;
    public Instant startTime;

    public CachedLoader(DischargeModelSource source, Duration minInterval) {
        this.source = source;
        this.minInterval = minInterval;
    }

    private void ensureInitialized() {
        if (startTime == null) {
            startTime = source.initialize();
        }
    }

    // A moment at or before the last update is ignored, so the source never rewinds.
    private void advanceTo(Instant moment) {
        if (moment.isAfter(startTime)) {
            source.update(startTime, moment);
            startTime = moment;
        }
    }

    public Object get() {
        ensureInitialized();
        Instant now = TimeUtil.now();
        if (Duration.between(startTime, now).compareTo(minInterval) >= 0) {
            advanceTo(now);
        }
        return source.getModel();
    }

    public Object peek() {
        ensureInitialized();
        return source.getModel();
    }

    @Override
    public Object getCurrent() {
        return peek();
    }

    @Override
    public Object getAt(Instant moment) {
        ensureInitialized();
        advanceTo(moment);
        return source.getModel();
    }
}
