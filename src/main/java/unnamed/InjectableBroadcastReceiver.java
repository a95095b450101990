/*
 * BroadcastReceiver base exposing a volatile injected flag, false at start, and a shared lock
 * object.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InjectableBroadcastReceiver extends BroadcastReceiver {

  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    throw null;
  }
}
