package unnamed;

import android.content.Context;

/**
 * The shutdown-mode state (0 is off). ShutdownModeReceiver sets it to 0 when shutdown mode is on;
 * nothing in the app sets another value or reads it back. Each change is stamped with the injected
 * clock in the dump preferences, under the enable or disable key that ThermalProvider.dump prints.
 */
public final class ShutdownModeStateManager {
    private final Context context;
    private final TimeSource clock;

    /** The ImpulseRegister input of the binding has no use that the app shows. */
    public ShutdownModeStateManager(Context context, TimeSource clock, ImpulseRegister impulseRegister) {
        this.context = context;
        this.clock = clock;
    }

    public final void setState(long state) {
        AdaptivePlatformUtils.getDumpPreferences(context).edit()
                .putLong(state == 0 ? "key_last_shutdown_mode_disable_time_ms" : "key_last_shutdown_mode_enable_time_ms",
                        clock.now().toEpochMilli())
                .apply();
    }
}
