// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// DurationUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class DurationUtils {
    private DurationUtils() {}

    /** gRPC Kotlin's ServerCalls.unaryServerMethodDefinition: a unary method's definition whose
     * handler (a suspend function of the request) runs in the service's context. */
    public static ServiceBuilder bindMethod(ModuleContext context, MethodDescriptor method, Function2 handler) {
        Checks.checkArgument(method.type == MethodType.UNARY, "Expected a unary method descriptor but got %s", method.fullMethodName);
        return new ServiceBuilder(null, method, handler, context.coroutineContext, null, null);
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * The wire number of an R8-unboxed proto enum value: the unboxed value is the number plus 2
     * (as the insight log's own "stored minus 2" fields show).
     */
    public static int toEnumNumber(int unboxed) {
        return unboxed - 2;
    }

    /** The level number of an unboxed feedback level (see DoubleHash.mapLevel). */
    public static int toLevel(int unboxed) {
        return unboxed - 1;
    }

    public static int toNumber(int unboxed) {
        return toEnumNumber(unboxed);
    }
}
