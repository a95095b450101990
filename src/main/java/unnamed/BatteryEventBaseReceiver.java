/*
 * Base broadcast receiver that carries a volatile registered flag, whose writes are seen across
 * threads, and a final object usable as a lock.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// A base class for {@link BroadcastReceiver}-s.
public class BatteryEventBaseReceiver extends BroadcastReceiver {

    public volatile boolean registered = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
