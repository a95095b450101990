/*
 * Contract driven by ModelCache: initialize once, then update over consecutive windows.
 */
package unnamed;

import java.time.Instant;

public interface ModelSource {
    Instant initialize();

    void update(Instant oldest, Instant newest);

    Object getModel();
}
