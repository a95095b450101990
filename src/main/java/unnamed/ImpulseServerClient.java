/*
 * Client that binds to the impulse server. Its constructor forwards the caller uid and the
 * components' context, history scope, access manager and clock, together with a new
 * LongPairListener, to ServerClientBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ImpulseServerClient extends ServerClientBase {
    public ImpulseServerClient(ImpulseComponents components, int callerUid) {
        super(callerUid, components.context, components.history, components.accessManager, components.clock, new LongPairListener());
    }

    @Override
    public final Object asInterface(IBinder binder) {
        // A same-process binder returns its local object, which is reused if it is an
        // ImpulseServerProxy; otherwise the binder is wrapped in a new proxy.
        IInterface queriedInterface = binder.queryLocalInterface("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
        ImpulseServerProxy serverProxy;
        if (queriedInterface instanceof ImpulseServerProxy) {
            serverProxy = (ImpulseServerProxy) queriedInterface;
        } else {
            serverProxy = new ImpulseServerProxy(binder);
        }
        return serverProxy;
    }
}
