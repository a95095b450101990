// Stand-in for gRPC's ServiceDescriptor: a service name and its methods, each of which must belong to it.
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceDescriptor {
    public final String name;
    final List<MethodDescriptor> methods;

    public ServiceDescriptor(ServiceBuilder builder) {
        this.name = builder.name;
        this.methods = List.copyOf(builder.methods);
        Set<String> names = new HashSet<>();
        for (MethodDescriptor method : methods) {
            Checks.checkArgument(name.equals(MethodDescriptor.serviceNameOf(method.fullMethodName)),
                    "service names %s != %s", MethodDescriptor.serviceNameOf(method.fullMethodName), name);
            Checks.checkArgument(names.add(method.fullMethodName), "duplicate name %s", method.fullMethodName);
        }
    }
}
