package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AbstractReceiver extends BroadcastReceiver {
  public volatile boolean isRegistered = false;
  public final Object lock = new Object();

  // Subclasses override this; the base implementation is never meant to run.
  @Override
  public void onReceive(Context context, Intent intent) {
    throw null;
  }
}
