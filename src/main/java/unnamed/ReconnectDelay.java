/*
 * Coroutine body that waits 30 seconds, looks up the package name for connection.version through
 * connection.packageResolver, and, if at least 30 seconds have passed on connection.clock since
 * lastDisconnectMillis, launches a ServiceDisconnectedHandler over connection.mutex with that name
 * through launchDetached. label 0 starts the delay; any other label resumes after it and checks
 * the result first.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

final class ReconnectDelay extends SuspendLambda implements Function2<Object, Object, Object> {
    final ImpulseConnection connection;
    int label;

    public ReconnectDelay(ImpulseConnection connection, Continuation completion) {
        super(2, completion);
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ReconnectDelay) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ReconnectDelay(this.connection, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CollectionUtils.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(30000L, this) == suspended) {
                    return suspended;
                }
                break;
            default:
                CollectionUtils.throwOnFailure(result);
                break;
        }

        AccessManager packageResolver = connection.packageResolver;
        Context context = connection.context;
        int uid = connection.version;
        // This lookup may resolve and cache the name, so the lookup below can be answered from the
        // AccessManager cache.
        String packageName = packageResolver.getPackageName(context, uid);
        // In milliseconds: e.g. lastDisconnectMillis 1000 with millis() 31000 gives 30000 and
        // launches the handler, while 30999 gives 29999 and launches nothing.
        if (this.connection.clock.millis() - this.connection.lastDisconnectMillis >= 30000L) {
            CoroutineMutex mutex = connection.mutex;
            String name = packageResolver.getPackageName(context, uid);
            ServiceDisconnectedHandler handler = new ServiceDisconnectedHandler(mutex, null, connection, name);
            ContextBuildersKt.launchDetached(handler);
        }

        return Unit.INSTANCE;
    }
}
