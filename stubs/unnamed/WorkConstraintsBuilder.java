// Stand-in for WorkManager's Constraints.Builder.
package unnamed;

import java.util.Collections;

public final class WorkConstraintsBuilder {
    private int requiredNetworkType;

    public final WorkConstraintsBuilder setRequiredNetworkType(int networkType) {
        this.requiredNetworkType = networkType;
        return this;
    }

    /**
     * Only the network type can be set here, unlike WorkManager's Constraints.Builder; all other
     * constraints stay off.
     */
    public final WorkConstraints build() {
        return new WorkConstraints(new NetworkRequestInfo(null), requiredNetworkType, false, false, false, false, -1L, -1L,
                Collections.emptySet());
    }
}
