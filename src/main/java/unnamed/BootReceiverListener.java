/*
 * Callback that is handed a BootReceiver when onBootReceived fires.
 */
package unnamed;

import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;

public interface BootReceiverListener {
    void onBootReceived(BootReceiver bootReceiver);
}
