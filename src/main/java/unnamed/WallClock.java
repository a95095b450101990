package unnamed;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

/** The app's clock: the system wall clock, in UTC; also the java.time Clock some injected fields take. */
public final class WallClock extends Clock implements TimeSource {
    @Override
    public Instant now() {
        return Instant.now();
    }

    @Override
    public Instant instant() {
        return Instant.now();
    }

    @Override
    public ZoneId getZone() {
        return ZoneOffset.UTC;
    }

    @Override
    public Clock withZone(ZoneId zone) {
        return Clock.system(zone);
    }
}
