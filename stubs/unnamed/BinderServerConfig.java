// Stand-in for gRPC binder's BinderServer.Builder: what the binder side of a server is built with.
package unnamed;

import java.util.List;

public final class BinderServerConfig {
    public ServicePolicyChecker policyChecker;
    public InboundPolicy inboundPolicy = InboundPolicy.DEFAULT;
    public ExecutorPool executorPool, scheduledExecutorPool;
    public List streamTracerFactories;
}
