// Stand-in for gRPC binder's BinderTransportSecurity filter and interceptor: before a call runs, asks
// the server's security policy whether the caller's uid may use the called service.
package unnamed;

public final class AuthTransportFilter {
    public void checkAuthorization(ServicePolicyChecker policyChecker, int uid, String serviceName) {
        if (!policyChecker.checkAuthorizationForService(uid, serviceName)) {
            throw new StatusRuntimeException(StatusRuntimeException.PERMISSION_DENIED,
                    "Unauthorized: uid " + uid + " may not call " + serviceName);
        }
    }
}
