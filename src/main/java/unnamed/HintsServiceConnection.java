package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;

/** A class that encodes the calling of a service. */
final class HintsServiceConnection implements ServiceConnection {
  private final Context context;
  private final String[] hintNames;
  private final int duration;
  private final TaskCompleter callback;

  public HintsServiceConnection(Context context, String[] hintNames, int duration, TaskCompleter callback) {
    this.context = context;
    this.hintNames = hintNames;
    this.duration = duration;
    this.callback = callback;
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    // No useful work to do.
  }

  /**
   * Write order is the string array, then the duration, and the receiving side reads them in that
   * order. The connection unbinds after the transact. On RemoteException it also unbinds and the
   * callback fails.
   */
  @Override
  public void onServiceConnected(ComponentName className, IBinder binder) {
    try {
      BinderProxy proxy = new GooglePowerProxy(binder);
      Parcel parcel = proxy.obtainData();
      parcel.writeStringArray(hintNames);
      parcel.writeInt(duration);
      // Transaction 1 sets the hints for the given duration.
      proxy.transact(1, parcel);
      String.format("Set %s for duration %d.", Arrays.toString(hintNames), Integer.valueOf(duration));
      context.unbindService(this);
      callback.complete(null);
    } catch (RemoteException e) {
      context.unbindService(this);
      callback.completeExceptionally(e);
    }
  }
}
