/*
 * Re-registers the impulse client when three events occur. A package refresh and boot completion
 * each call updateRegistration directly. A reset either schedules a registration job or updates
 * the registration immediately, depending on a flag. The context is used only to schedule that
 * job.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService;

public final class ImpulseCallbacks implements Refreshable, Resettable, BootCompletedListener {
    private static final GoogleLogger LOGGER;
    private final Context context;
    private final ImpulseRegister impulseClient;

    static {
        LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseCallbacks");
    }

    public ImpulseCallbacks(Context context, ImpulseRegister impulseRegister) {
        // getClass() throws NullPointerException for a null register, so construction fails at
        // once rather than at the first callback.
        impulseRegister.getClass();
        this.context = context;
        this.impulseClient = impulseRegister;
    }

    @Override
    public final void refresh() {
        ((LoggingApi) LOGGER.atFine().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseCallbacks", "onPackageReplaced", 31, "ImpulseCallbacks.kt")).log("onPackageReplaced: register impulse client");
        this.impulseClient.updateRegistration();
    }

    @Override
    public final void onBootCompleted() {
        this.impulseClient.updateRegistration();
    }

    @Override
    public final void reset() {
        ((LoggingApi) LOGGER.atConfig().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseCallbacks", "onCommitted", 22, "ImpulseCallbacks.kt")).log("phenotype onCommitted: register impulse client");
        // With the register delay enabled, registration is left to a scheduled job instead of
        // being done inside reset.
        if (ImpulseFlagsHolder.isRegisterDelayEnabled()) {
            Context context = this.context;
            GoogleLogger jobServiceLogger = ImpulseRegistrationJobService.logger;
            ThermalAppUtilsKt.scheduleImpulseJob(context);
        } else {
            this.impulseClient.updateRegistration();
        }
    }
}
