// Stand-in for gRPC binder's ServerSecurityPolicy: the policy of each service by name; a service
// without one is open to this app's own uid only.
package unnamed;

import android.os.Process;
import java.util.Map;

public final class ServicePolicyChecker {
    private final Map<String, ServicePolicy> perService;

    public ServicePolicyChecker(Map<String, ServicePolicy> perService) {
        this.perService = perService;
    }

    public boolean checkAuthorizationForService(int uid, String serviceName) {
        ServicePolicy policy = perService.get(serviceName);
        return policy != null ? policy.checkAuthorization(uid) : uid == Process.myUid();
    }
}
