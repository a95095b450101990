/*
 * Runs as a suspendable coroutine body that refreshes the provider's impulse registration and then
 * fetches the current temperature through the temperature DAO. The result is stored in a holder
 * shared with the caller. label drives a two-state machine: state 0 performs the registration and
 * starts the DAO call, and state 1 resumes with the DAO's value after a suspension. On both paths
 * the value ends up in the holder's element, and either a warning or an info line with the
 * temperature and timestamp is logged.
 */
package unnamed;

import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class RetryRegisterImpulseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final ThermalProvider provider;
    final Ref.ObjectRef temperatureHolder;
    Object result;
    /**
     * 0 before the DAO call and 1 once it has started; a resumed invocation uses this to skip the
     * registration step.
     */
    int label;

    public RetryRegisterImpulseCoroutine(ThermalProvider provider, Ref.ObjectRef temperatureHolder, Continuation completion) {
        super(2, completion);
        this.provider = provider;
        this.temperatureHolder = temperatureHolder;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((RetryRegisterImpulseCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RetryRegisterImpulseCoroutine(provider, temperatureHolder, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object holder;
        if (this.label != 0) {
            // Resuming: the holder was saved in result before suspending, and the parameter now
            // carries the DAO's value.
            holder = this.result;
            CollectionUtils.throwOnFailure(result);
        } else {
            CollectionUtils.throwOnFailure(result);
            ThermalProvider provider = this.provider;
            ImpulseRegister impulseRegistry = provider.impulseRegistry;
            TransactionBlock2 temperatureDao = null;
            if (impulseRegistry == null) {
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so a null
                // registry ends the coroutine before any DAO access.
                Intrinsics.throwUninitializedPropertyAccessException("impulseRegisterHelper");
                impulseRegistry = null;
            }
            impulseRegistry.updateRegistration();
            Ref.ObjectRef temperatureHolder = this.temperatureHolder;
            TransactionBlock2 thermalDao = provider.temperatureDao;
            if (thermalDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("temperatureDao");
            } else {
                temperatureDao = thermalDao;
            }
            // The holder and state are saved before the call because run may suspend and later
            // re-enter invokeSuspend at label 1.
            this.result = temperatureHolder;
            this.label = 1;
            result = temperatureDao.run(this);
            if (result == coroutineSuspended) {
                // Returning the suspension marker hands control back to the coroutine machinery
                // until the DAO resumes this object.
                return coroutineSuspended;
            }
            holder = temperatureHolder;
        }
        ((Ref.ObjectRef) holder).element = result;
        Ref.ObjectRef temperatureHolder = this.temperatureHolder;
        if (temperatureHolder.element == null) {
            ((LoggingApi) ThermalProvider.logger.atWarning()
                    .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider$retryRegisterImpulseAndGetCurrentTemperature$1",
                    "invokeSuspend", 125, "ThermalProvider.kt"))
                    .log("No temperature data after retry register impulse");
        } else {
            LoggingApi logRecord = (LoggingApi) ThermalProvider.logger.atInfo()
                    .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider$retryRegisterImpulseAndGetCurrentTemperature$1",
                    "invokeSuspend", 129, "ThermalProvider.kt");
            Temperature temperature = (Temperature) temperatureHolder.element;
            logRecord.log("Retry register impulse, temperatureCelsius=%.1f, timestamp=%d", temperature.temperatureCelsius, temperature.timestamp);
        }
        return Unit.INSTANCE;
    }
}
