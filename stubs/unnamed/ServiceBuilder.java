// Stand-in for three gRPC classes that the code names ServiceBuilder: ServiceDescriptor.Builder (a
// service name and the methods added to it), ServerMethodDefinition (one method with its handler)
// and ServerServiceDefinition (a service with the definitions of all its methods).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ServiceBuilder {
    // ServiceDescriptor.Builder
    final String name;
    final List<MethodDescriptor> methods = new ArrayList<>();
    // ServerMethodDefinition: the handler is a suspend function (request, continuation) -> response.
    final MethodDescriptor method;
    final Function2<Object, Object, Object> handler;
    final CoroutineContext context;
    // ServerServiceDefinition
    final ServiceDescriptor descriptor;
    final Map<String, ServiceBuilder> methodDefinitions;

    public ServiceBuilder(String name) {
        this(name, null, null, null, null, null);
    }

    ServiceBuilder(String name, MethodDescriptor method, Function2<Object, Object, Object> handler, CoroutineContext context,
            ServiceDescriptor descriptor, Map<String, ServiceBuilder> methodDefinitions) {
        this.name = name;
        this.method = method;
        this.handler = handler;
        this.context = context;
        this.descriptor = descriptor;
        this.methodDefinitions = methodDefinitions == null ? null : Collections.unmodifiableMap(methodDefinitions);
    }

    public ServiceBuilder addMethod(MethodDescriptor method) {
        methods.add(Checks.checkNotNull(method, "method"));
        return this;
    }
}
