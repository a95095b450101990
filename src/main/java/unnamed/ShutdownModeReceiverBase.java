package unnamed;

import android.content.BroadcastReceiver;

/**
 * Hilt's generated base of ShutdownModeReceiver: the once-only injection flag and its lock. The
 * receiver's own onReceive injects through ShutdownModeListener under the lock.
 */
public abstract class ShutdownModeReceiverBase extends BroadcastReceiver {
    public volatile boolean injected;
    public final Object lock = new Object();
}
