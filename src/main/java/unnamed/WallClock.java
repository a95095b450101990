package unnamed;

import java.time.Instant;

/** The app's clock: the system wall clock. */
public final class WallClock implements TimeSource {
    @Override
    public Instant now() {
        return Instant.now();
    }
}
