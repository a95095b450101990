// Stand-in for the R8 bag of static helpers that the code calls through the name ListUtils; it holds
// the members callers use. Here: gRPC's ServerServiceDefinition.Builder (addMethod, build), and Kotlin's
// joinToString with its default-argument mask, and collectionSizeOrDefault.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

public final class ListUtils {
    private ListUtils() {
    }

    /** Adds a method definition of the service to the definitions by full method name. */
    public static void registerBindings(ServiceBuilder methodDefinition, String serviceName, Map map) {
        String fullMethodName = methodDefinition.method.fullMethodName;
        Checks.checkArgument(serviceName.equals(MethodDescriptor.serviceNameOf(fullMethodName)),
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, fullMethodName);
        Checks.checkState(!map.containsKey(fullMethodName), "Method by same name already registered: %s", fullMethodName);
        map.put(fullMethodName, methodDefinition);
    }

    /** The service's definition; every method of the descriptor has exactly one definition. */
    public static ServiceBuilder buildServiceDefinition(String serviceName, ServiceDescriptor descriptor, Map map) {
        Checks.checkArgument(serviceName.equals(descriptor.name), "service names %s != %s", descriptor.name, serviceName);
        Map<String, ServiceBuilder> unbound = new HashMap<String, ServiceBuilder>(map);
        for (MethodDescriptor method : descriptor.methods) {
            ServiceBuilder definition = unbound.remove(method.fullMethodName);
            if (definition == null) {
                throw new IllegalStateException("No method bound for descriptor entry " + method.fullMethodName);
            }
            if (definition.method != method) {
                throw new IllegalStateException("Bound method for " + method.fullMethodName + " not same instance as method in service descriptor");
            }
        }
        if (!unbound.isEmpty()) {
            throw new IllegalStateException("No entry in descriptor matching bound method " + unbound.keySet().iterator().next());
        }
        return new ServiceBuilder(serviceName, null, null, null, descriptor, new HashMap<String, ServiceBuilder>(map));
    }

    /** Kotlin's joinToString(separator, prefix, postfix, transform) with R8's default-argument mask. */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionUtils.joinToString(elements, separator, prefix, postfix, transform, mask);
    }

    /** Kotlin's COROUTINE_SUSPENDED marker. */
    public static Object getCoroutineSuspended() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** kotlinx-coroutines' withTimeout(timeMillis, block). */
    public static Object runWithTimeout(long timeMillis, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.TimeoutKt.withTimeout(timeMillis, block, continuation);
    }

    /** The context's Job (kotlinx-coroutines' CoroutineContext.job). */
    public static kotlinx.coroutines.Job getJob(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.JobKt.getJob(context);
    }

    /** Kotlin's listOf(vararg elements). */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** Kotlin's listOf(element). */
    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** The same joinToString under its other R8 name. */
    public static String H(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return joinToString(elements, separator, prefix, postfix, transform, mask);
    }

    /** Kotlin's collectionSizeOrDefault(elements, 10): the size of a collection, else 10. */
    public static int F(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }
}
