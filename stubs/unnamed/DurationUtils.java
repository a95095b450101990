// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// DurationUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.util.Collection;
import java.util.Map;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class DurationUtils {
    private DurationUtils() {}

    /** gRPC Kotlin's ServerCalls.unaryServerMethodDefinition: a unary method's definition whose
     * handler (a suspend function of the request) runs in the service's context. */
    public static ServiceBuilder bindMethod(ModuleContext context, MethodDescriptor method, Function2 handler) {
        Checks.checkArgument(method.type == MethodType.UNARY, "Expected a unary method descriptor but got %s", method.fullMethodName);
        return new ServiceBuilder(null, method, handler, context.coroutineContext, null, null);
    }

    public static Deferred V(CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static Job X(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static Object Y(Collection deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void rethrowIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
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

    public static Map toMap(Sequence pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Map toMap(Pair[] pairs) {
        return MapsKt.toMap(pairs);
    }

    public static void w(Object result) {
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
