package unnamed;

import java.time.Instant;

/** The app's clock. */
public interface TimeSource {
    Instant now();
}
