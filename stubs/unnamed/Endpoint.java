// Stand-in for the gRPC-over-binder endpoint of a service: the hosting service, the receiver of its
// server's binder, the executor its server schedules on, and the registry of the services it serves.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class Endpoint {
    public final LifecycleAwareService service;
    public final BinderReceiver binderReceiver = new BinderReceiver();
    public final ScheduledExecutorService scheduledExecutor;
    public final HandlerRegistry fallbackRegistry;

    public Endpoint(LifecycleAwareService service, ScheduledExecutorService scheduledExecutor, HandlerRegistry fallbackRegistry) {
        this.service = service;
        this.scheduledExecutor = scheduledExecutor;
        this.fallbackRegistry = fallbackRegistry;
    }
}
