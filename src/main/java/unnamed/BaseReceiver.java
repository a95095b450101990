/*
 * Broadcast receiver base carrying a public volatile registered flag and a public lock object.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseReceiver extends BroadcastReceiver {

    public volatile boolean registered = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
