/*
 * Single-method callback that receives a BootReceiver instance from its caller.
 */
package unnamed;

import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;

public interface BootReceiverCallback {
    void onBootReceived(BootReceiver bootReceiver);
}
