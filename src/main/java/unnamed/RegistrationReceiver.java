/*
 * BroadcastReceiver carrying a volatile registered flag and a private lock object created per
 * instance. Because the flag is volatile, a write on one thread is seen by reads on other threads.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RegistrationReceiver extends BroadcastReceiver {
    public volatile boolean registered = false;
    public final Object lock;

    public RegistrationReceiver() {
        this.lock = new Object();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
