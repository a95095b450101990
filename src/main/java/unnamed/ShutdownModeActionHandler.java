package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Carries out ActionRunner's mode actions: shutdown mode on (kind 8) or off (kind 9) and terminator
 * mode (kind 10). The modes are kept in the adaptive-platform preferences; each shutdown-mode change
 * is stamped in the dump preferences under the enable or disable key that ThermalProvider.dump
 * prints.
 */
public final class ShutdownModeActionHandler {
    static final String SHUTDOWN_MODE_STATE = "shutdown_mode_state";
    private final Context context;

    public ShutdownModeActionHandler(Context context) {
        this.context = context;
    }

    public final void setShutdownMode(boolean enabled) {
        setState(context, enabled ? 1 : 0, System.currentTimeMillis());
    }

    public final void setTerminatorModeEnabled(boolean enabled) {
        AdaptivePlatformUtils.getPreferences(context).edit().putBoolean("terminator_mode_enabled", enabled).apply();
    }

    static void setState(Context context, long state, long nowMs) {
        AdaptivePlatformUtils.getPreferences(context).edit().putLong(SHUTDOWN_MODE_STATE, state).apply();
        SharedPreferences.Editor dump = AdaptivePlatformUtils.getDumpPreferences(context).edit();
        dump.putLong(state == 0 ? "key_last_shutdown_mode_disable_time_ms" : "key_last_shutdown_mode_enable_time_ms", nowMs);
        dump.apply();
    }
}
