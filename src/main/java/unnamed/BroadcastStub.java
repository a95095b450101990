/*
 * Broadcast receiver that carries a public lock object and a volatile receiving flag whose writes
 * are visible to other threads without holding the lock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastStub extends BroadcastReceiver {
    public final Object lock = new Object();
    public volatile boolean receiving = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
