/*
 * Proxy wrapping a server binder under the server's interface descriptor;
 * ImpulseServerClient.asInterface creates it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ImpulseServerProxy extends BinderProxy implements IInterface {
    public ImpulseServerProxy(IBinder binder) {
        super(binder, "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
    }
}
