/*
 * Listens for the platform's power-save-mode change broadcast and tells its PopupHost owner to
 * refresh its power-save state; it also exposes the system PowerManager.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

final class PowerSaveModeReceiver extends ReceiverBase {
    final PopupHost owner;
    public final PowerManager powerManager;

    public PowerSaveModeReceiver(PopupHost nudge, Context context) {
        super(nudge);
        owner = nudge;
        // The service is fetched through the application context; the passed context itself is not
        // stored.
        powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override
    public final IntentFilter createIntentFilter() {
        final IntentFilter intentFilter;
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        return intentFilter;
    }

    @Override
    public final void onPowerSaveChanged() {
        // The owner reads the new state itself; this receiver passes no value.
        this.owner.updatePowerSaveState();
    }
}
