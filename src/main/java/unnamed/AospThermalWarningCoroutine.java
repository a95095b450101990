/*
 * Writes a requested thermal warning state to a settings value through a content provider call,
 * and records it in shared preferences under thermal_warning_state. invokeSuspend compares the
 * stored value with targetState and skips the provider call when they already match. invoke and
 * create let the coroutine machinery clone the lambda onto a new continuation before running it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class AospThermalWarningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final ImpulseRegisterHelper helper;
    /**
     * ImpulseRegisterHelper passes 1 when both thermal warning flags are on and 0 otherwise.
     */
    final int targetState;

    public AospThermalWarningCoroutine(ImpulseRegisterHelper helper, int targetState, Continuation completion) {
        super(2, completion);
        this.helper = helper;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh instance bound to the given continuation at once, with Unit as the resume
        // value.
        Continuation created = create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return ((AospThermalWarningCoroutine) created).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = helper.context;
        // The default -1 matches neither 0 nor 1, so the write always happens when nothing has
        // been stored yet.
        int state = ImpulseUtils.getPreferences(context).getInt("thermal_warning_state", -1);
        int target = this.targetState;
        if (state != target) {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                Bundle bundle = new Bundle();
                bundle.putInt("settings_secure_value", target);
                contentResolver.call("com.google.android.apps.tips.repository", "write_settings_secure", null, bundle);
                // The preference is written only after the provider call returns. If the call
                // throws, this step is skipped and the stored value still differs, so the next
                // request for the same target tries the write again.
                SharedPreferences.Editor editor = ImpulseUtils.getPreferences(context).edit();
                // getClass() acts as a null check that throws NullPointerException on a null
                // editor.
                editor.getClass();
                editor.putInt("thermal_warning_state", target);
                editor.apply();
            } catch (Exception e) {
                ((LoggingApi) ((LoggingApi) ImpulseRegisterHelper.logger.atSevere())
                        .withCause(e)
                        .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegisterHelper",
                                "setAospThermalWarningEnabled$<anonymous>", 71, "ImpulseRegisterHelper.kt"))
                        .log("Failed to update AOSP thermal warning state");
            }
            return Unit.INSTANCE;
        }
        ((LoggingApi) ImpulseRegisterHelper.logger.atFiner()
                .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegisterHelper",
                        "setAospThermalWarningEnabled$<anonymous>", 58, "ImpulseRegisterHelper.kt"))
                .log("setAospThermalWarningEnabled ignore");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AospThermalWarningCoroutine(helper, targetState, continuation);
    }
}
