package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService;

public final class ImpulseCallbacks implements Refreshable, Resettable {
    private static final LoggerFactory LOGGER;
    private final Context context;
    private final ImpulseRegister impulseClient;

    static {
        LOGGER = LoggerFactory.forClassName("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseCallbacks");
    }

    public ImpulseCallbacks(Context context, ImpulseRegister impulseRegister) {
        impulseRegister.getClass();
        this.context = context;
        this.impulseClient = impulseRegister;
    }

    @Override
    public final void refresh() {
        ((LogRecord) LOGGER.atFine().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseCallbacks", "onPackageReplaced", 31, "ImpulseCallbacks.kt")).log("onPackageReplaced: register impulse client");
        this.impulseClient.updateRegistration();
    }

    @Override
    public final void reset() {
        ((LogRecord) LOGGER.atConfig().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseCallbacks", "onCommitted", 22, "ImpulseCallbacks.kt")).log("phenotype onCommitted: register impulse client");
        if (Impulse2.isRegisterDelayEnabled()) {
            Context context = this.context;
            LoggerFactory jobServiceLogger = ImpulseRegistrationJobService.logger;
            ImpulseJobScheduler.scheduleImpulseJob(context);
        } else {
            this.impulseClient.updateRegistration();
        }
    }
}
