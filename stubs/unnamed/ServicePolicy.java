// Stand-in for gRPC binder's AsyncSecurityPolicy: runs a service's security check on an executor and
// waits for its answer.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ServicePolicy {
    private final ContextCallback policy;
    private final Executor executor;

    public ServicePolicy(ContextCallback policy, Executor executor) {
        this.policy = policy;
        this.executor = executor;
    }

    public boolean checkAuthorization(int uid) {
        FutureTask<Boolean> check = new FutureTask<>(() -> policy.checkAuthorization(uid));
        executor.execute(check);
        try {
            return check.get();
        } catch (ExecutionException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
