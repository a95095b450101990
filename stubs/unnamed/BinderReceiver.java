// Stand-in for gRPC binder's LeakSafeOneWayBinder receiver of an endpoint: holds the binder that the
// hosting service hands out from onBind once the server is built.
package unnamed;

import android.os.IBinder;

public final class BinderReceiver {
    public volatile IBinder binder;
}
