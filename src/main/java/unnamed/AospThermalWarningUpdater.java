/*
 * Runs as a coroutine body that syncs a secure-settings thermal warning value to a requested
 * target state. It compares the target with the last value kept in the thermal preferences. Only
 * when they differ does it write the value through a content provider call and then record it in
 * those preferences. ImpulseRegister launches one instance per request and supplies the context;
 * failures are logged as warnings.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class AospThermalWarningUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    final ImpulseRegister helper;
    final int targetState;

    public AospThermalWarningUpdater(ImpulseRegister helper, int targetState, Continuation continuation) {
        super(2, continuation);
        this.helper = helper;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Each invocation builds a fresh copy bound to the given continuation and runs it at once
        // with Unit, so this instance only carries helper and targetState.
        Continuation create = create((CoroutineScope) firstArg, (Continuation) secondArg);
        Unit unit = Unit.INSTANCE;
        return ((AospThermalWarningUpdater) create).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AospThermalWarningUpdater(this.helper, this.targetState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CollectionUtils.throwOnFailure(obj);
        Context context = this.helper.context;
        SharedPreferences sharedPreferences = ThermalAppUtilsKt.getThermalPreferences(context);
        // A missing key reads as -1, so the first run always writes unless the target is -1;
        // stored 1 with target 0 writes 0, while stored 0 with target 0 only logs the ignore
        // message.
        int i = sharedPreferences.getInt("thermal_warning_state", -1);
        int targetState = this.targetState;
        if (i != targetState) {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                Bundle bundle = new Bundle();
                bundle.putInt("settings_secure_value", targetState);
                contentResolver.call("com.google.android.apps.tips.repository", "write_settings_secure", (String) null, bundle);
                // The preference changes only after the provider call returns; if the call throws,
                // the old state stays, so the next launch with the same target tries the write
                // again.
                SharedPreferences sharedPreferences2 = ThermalAppUtilsKt.getThermalPreferences(context);
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.getClass();
                edit.putInt("thermal_warning_state", targetState);
                edit.apply();
            } catch (Exception e) {
                ((LoggingApi) ((LoggingApi) ImpulseRegister.logger.atWarning()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegisterHelper$setAospThermalWarningEnabled$1", "invokeSuspend", 69, "ImpulseRegisterHelper.kt")).log("Failed to update AOSP thermal warning state");
            }
        } else {
            ((LoggingApi) ImpulseRegister.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegisterHelper$setAospThermalWarningEnabled$1", "invokeSuspend", 56, "ImpulseRegisterHelper.kt")).log("setAospThermalWarningEnabled ignore");
        }
        return Unit.INSTANCE;
    }
}
