/*
 * Coroutine body that refreshes the thermal provider's impulse registration, then fetches the
 * current temperature through its TemperatureDao into a shared holder and logs the outcome.
 * invokeSuspend is a two-state machine: label 0 runs the registration and starts the fetch, and
 * label 1 resumes with the fetched value if the DAO suspended. create and invoke let the coroutine
 * machinery build a fresh instance with the same provider and holder.
 */
package unnamed;

import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RetryRegisterImpulseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Supplied by the creator and passed to every instance that create builds. It receives the
    * fetched value, which may be null.
    */
   final Ref.ObjectRef $temperatureHolder;
   final ThermalProvider provider;
   /**
    * Stays 0 until just before the fetch, then becomes 1, so a resumed call skips the registration
    * step.
    */
   int label;
   Object pendingState;

   public RetryRegisterImpulseContinuation(ThermalProvider provider, Ref.ObjectRef temperatureHolder, Continuation continuation) {
      super(2, continuation);
      this.provider = provider;
      this.$temperatureHolder = temperatureHolder;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RetryRegisterImpulseContinuation(this.provider, this.$temperatureHolder, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Continuation created = this.create(scope, (Continuation) continuation);
      return ((RetryRegisterImpulseContinuation) created).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object holder;
      if (this.label != 0) {
         // Resumed after the temperature query suspended.
         holder = this.pendingState;
         // Rethrows if the resumed result carries an exception, so a failed fetch propagates
         // instead of being stored in the holder.
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         ThermalProvider provider = this.provider;
         ImpulseRegisterHelper helper = provider.impulseRegisterHelper;
         TemperatureDao dao = null;
         if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impulseRegisterHelper");
            helper = null;
         }

         // The registration is refreshed before the temperature is read.
         helper.updateRegistration();
         Ref.ObjectRef temperatureHolder = this.$temperatureHolder;
         TemperatureDao providerDao = provider.temperatureDao;
         if (providerDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureDao");
         } else {
            dao = providerDao;
         }

         // State is saved before fetch because, if fetch returns COROUTINE_SUSPENDED, this method
         // returns and is re-entered later with label 1.
         this.pendingState = temperatureHolder;
         this.label = 1;
         result = dao.fetch(this);
         if (result == suspended) {
            return suspended;
         }
         holder = temperatureHolder;
      }

      ((Ref.ObjectRef) holder).element = result;
      Ref.ObjectRef temperatureHolder = this.$temperatureHolder;
      // A null element means no temperature was obtained and only a warning is logged. Otherwise
      // the Celsius value and timestamp are logged at finer level.
      if (temperatureHolder.element == null) {
         ((LoggingApi) ThermalProvider.logger.atWarning()
            .withInjectedLogSite(
               "com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider",
               "retryRegisterImpulseAndGetCurrentTemperature$<anonymous>",
               121,
               "ThermalProvider.kt"
            ))
            .log("No temperature data after retry register impulse");
      } else {
         LoggingApi logApi = (LoggingApi) ThermalProvider.logger.atFiner()
            .withInjectedLogSite(
               "com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider",
               "retryRegisterImpulseAndGetCurrentTemperature$<anonymous>",
               125,
               "ThermalProvider.kt"
            );
         TemperatureData data = (TemperatureData) temperatureHolder.element;
         logApi.log("Retry register impulse, temperatureCelsius=%.1f, timestamp=%d", data.temperatureCelsius, data.timestamp);
      }

      return Unit.INSTANCE;
   }
}
