// Stand-in for gRPC's HandlerRegistry, as the endpoint's lazy registry: maps a service name to a
// provider of the service (an AbstractServiceModule, or its definition), made at its first call.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
    private final Map<String, ? extends javax.inject.Provider<?>> services;
    private final Map<String, ServiceBuilder> definitions = new ConcurrentHashMap<>();

    public HandlerRegistry(Map<String, ? extends javax.inject.Provider<?>> services) {
        this.services = services;
    }

    static HandlerRegistry empty() {
        return new HandlerRegistry(Collections.emptyMap());
    }

    /** The definition (ServiceBuilder) of a method by its full name, or null when none serves it. */
    public ServiceBuilder lookupMethod(String fullMethodName) {
        String serviceName = MethodDescriptor.serviceNameOf(fullMethodName);
        if (serviceName == null || !services.containsKey(serviceName)) {
            return null;
        }
        ServiceBuilder service = definitions.computeIfAbsent(serviceName, name -> {
            Object bound = services.get(name).get();
            return bound instanceof AbstractServiceModule ? ((AbstractServiceModule) bound).createBindings() : (ServiceBuilder) bound;
        });
        return service.methodDefinitions.get(fullMethodName);
    }
}
