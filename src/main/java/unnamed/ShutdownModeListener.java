/*
 * Single-method callback that is handed a ShutdownModeReceiver.
 */
package unnamed;

import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;

public interface ShutdownModeListener {
    void onShutdownMode(ShutdownModeReceiver receiver);
}
