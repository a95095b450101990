package unnamed;

import android.content.Context;

/**
 * The shutdown-mode state (0 is off), as ShutdownModeActionHandler keeps it. ShutdownModeReceiver sets
 * it to 0 at boot while shutdown mode is on. Setting it keeps the state, stamps the change with the
 * injected clock in the dump preferences, and registers with the Impulse server again.
 */
public final class ShutdownModeStateManager {
    private final Context context;
    private final TimeSource clock;
    private final ImpulseRegister impulseRegister;

    public ShutdownModeStateManager(Context context, TimeSource clock, ImpulseRegister impulseRegister) {
        this.context = context;
        this.clock = clock;
        this.impulseRegister = impulseRegister;
    }

    public final long getState() {
        return AdaptivePlatformUtils.getPreferences(context).getLong(ShutdownModeActionHandler.SHUTDOWN_MODE_STATE, 0);
    }

    public final void setState(long state) {
        ShutdownModeActionHandler.setState(context, state, clock.now().toEpochMilli());
        impulseRegister.updateRegistration();
    }
}
