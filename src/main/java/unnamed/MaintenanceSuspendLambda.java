package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for three lock-guarded tasks: variant 0 resets the network denylist,
 * variant 1 resets an expired throttle tier, variant 2 saves a lever event.
 */
public final class MaintenanceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    Object mutex;
    Object state;
    int label;
    private final int variant;
    final Object owner;

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.variant;
        if (i == 0) {
            Continuation create = create((CoroutineScope) scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            return ((MaintenanceSuspendLambda) create).invokeSuspend(unit);
        } else if (i != 1) {
            Continuation create2 = create((CoroutineScope) scope, (Continuation) completion);
            Unit unit2 = Unit.INSTANCE;
            return ((MaintenanceSuspendLambda) create2).invokeSuspend(unit2);
        } else {
            Continuation create3 = create((CoroutineScope) scope, (Continuation) completion);
            Unit unit3 = Unit.INSTANCE;
            return ((MaintenanceSuspendLambda) create3).invokeSuspend(unit3);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.variant;
        if (i == 0) {
        } else if (i != 1) {
            return new MaintenanceSuspendLambda((BatterySaverLeverLoggingManager) this.owner, continuation, 2);
        } else {
        }
        // variants 0 and 1: see MaintenanceSuspendLambdaRest
        throw new IllegalStateException("variant " + i);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BatterySaverLeverLoggingManager batterySaverLeverLoggingManager;
        Object lockedMutex;
        int i = this.variant;
        if (i != 1) {
            Unit unit2 = Unit.INSTANCE;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (i == 0) {
            } else {
                int currentLabel = this.label;
                if (currentLabel != 0) {
                    batterySaverLeverLoggingManager = (BatterySaverLeverLoggingManager) this.state;
                    lockedMutex = (CoroutineMutex) this.mutex;
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    batterySaverLeverLoggingManager = (BatterySaverLeverLoggingManager) this.owner;
                    CoroutineMutex coroutineMutex2 = batterySaverLeverLoggingManager.mutex;
                    this.mutex = coroutineMutex2;
                    this.state = batterySaverLeverLoggingManager;
                    this.label = 1;
                    if (coroutineMutex2.lock(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    lockedMutex = coroutineMutex2;
                }
                try {
                    batterySaverLeverLoggingManager.saveLeverEvent();
                } finally {
                    ((CoroutineMutex) lockedMutex).unlock();
                }
                return unit2;
            }
        } else {
        }
        // variants 0 and 1: see MaintenanceSuspendLambdaRest
        throw new IllegalStateException("variant " + i);
    }

    public MaintenanceSuspendLambda(BatterySaverLeverLoggingManager batterySaverLeverLoggingManager, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = batterySaverLeverLoggingManager;
    }
}
