/*
 * Wraps a ModelSource, initializing it lazily and feeding it contiguous time windows. Each update
 * runs from lastUpdate to the new time, and lastUpdate then moves forward to that time.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

public final class ModelCache {
    private final ModelSource source; 
    private final Duration minInterval;
    public Instant lastUpdate;

    
    public ModelCache(ModelSource modelSource, Duration duration) {
        super();
        this.source = modelSource;
        this.minInterval = duration;
        this.lastUpdate = null;
    }

    private final void ensureInitialized() {
        if(this.lastUpdate == null) {
            this.lastUpdate = this.source.initialize();
        }
    }

    private final void advanceTo(Instant instant) {
        // Times that are not after lastUpdate are ignored, so windows never overlap or move
        // backwards.
        if(instant.isAfter(this.lastUpdate)) {
            this.source.update(this.lastUpdate, instant);
            this.lastUpdate = instant;
        }
    }

    public final Object getRefreshed() {
        this.ensureInitialized();
        Instant now = TimeUtil.now();
        // Throttled: with a five-minute minInterval and lastUpdate at t, a call at t+3min returns
        // the model unchanged, while a call at t+5min updates over t to t+5min.
        if(Duration.between(this.lastUpdate, now).compareTo(this.minInterval) >= 0) {
            this.advanceTo(now);
        }

        return this.source.getModel();
    }

    public final Object getAt(Instant moment) {
        this.ensureInitialized();
        this.advanceTo(moment);
        return this.source.getModel();
    }

    public final Object get() {
        this.ensureInitialized();
        return this.source.getModel();
    }
}
