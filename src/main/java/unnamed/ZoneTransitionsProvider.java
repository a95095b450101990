package unnamed;

import java.time.Instant;

/** The battery history as the older model sources read it from their cache (CachedLoader). */
public interface ZoneTransitionsProvider {
    /** The history as it stands, without loading newer events. */
    Object getCurrent();

    /** The history loaded up to moment. */
    Object getAt(Instant moment);
}
