/*
 * Client-side proxy that binds an IBinder to the auth service interface descriptor through
 * BinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AangServiceProxy extends BinderProxy implements IInterface {

    public AangServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.aang.internal.IGoogleAuthAangService");
    }
}
