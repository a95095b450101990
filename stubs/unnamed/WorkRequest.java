// Stand-in for WorkManager's WorkRequest: a piece of work ready to enqueue.
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkRequest {
    public final UUID id;
    final WorkSpec workSpec;
    final Set<String> tags;

    WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
