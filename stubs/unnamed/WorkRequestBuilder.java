// Stand-in for WorkManager's WorkRequest.Builder.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike WorkManager's builder, the tags do not start with the worker class name, and build reuses
 * the same id and WorkSpec.
 */
public abstract class WorkRequestBuilder {
    private final UUID id = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    public final WorkSpec workSpec;

    WorkRequestBuilder(Class<? extends WorkerBase> workerClass) {
        this.workSpec = new WorkSpec(id.toString(), workerClass.getName());
    }

    public final WorkRequestBuilder addTag(String tag) {
        tags.add(tag);
        return this;
    }

    public final WorkRequestBuilder setConstraints(WorkConstraints constraints) {
        workSpec.constraints = constraints;
        return this;
    }

    public final WorkRequest build() {
        return new WorkRequest(id, workSpec, tags);
    }
}
