/*
 * Supplies the values ClientBase needs to reach a logger service: its descriptor, start action,
 * minimum APK version, feature list and the id 40. It also turns the binder that comes back into a
 * ClearcutStub.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClearcutClient extends ClientBase {
    public ClearcutClient(Context context, Looper looper, ClientOptions options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 40, options, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives null. A local object that is already a ClearcutStub is returned as
        // is, and any other binder is wrapped in a new stub.
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
        if (iInterface instanceof ClearcutStub) {
            return (ClearcutStub) iInterface;
        }
        return new ClearcutStub(binder);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.clearcut.service.START";
    }

    @Override
    public final bvg[] getFeatures() {
        return new bvg[]{ClearcutFeatures.PRIMARY, ClearcutFeatures.SECONDARY};
    }
}
