/*
 * Connects to the remote sampling service. The ClientBase superclass is given the service
 * descriptor, start action and required feature, and asInterface turns the returned binder into a
 * ClearcutSamplingServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;

public final class ClearcutSamplingService extends ClientBase {
    @Override
    public final int getMinApkVersion() {
        return 250200000;
    }

    @Override
    protected final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process may already hand back the proxy type, which is reused;
        // otherwise a new proxy wraps the raw binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.clearcut.sampler.IClearcutLoggerSamplingService");
        return queryLocalInterface instanceof ClearcutSamplingServiceProxy ? (ClearcutSamplingServiceProxy) queryLocalInterface : new ClearcutSamplingServiceProxy(iBinder);
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must match the descriptor used in asInterface and in ClearcutSamplingServiceProxy, or
        // the local lookup and the proxy name different interfaces.
        return "com.google.android.gms.clearcut.sampler.IClearcutLoggerSamplingService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.clearcut.sampler.service.START";
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Only the sampling feature is declared as required.
        return new Feature[] { ClearcutFeatures.sampling };
    }

    public ClearcutSamplingService(Context context, Looper looper, ClientOptions clientSettings, ConnectionCallbacks2 connectionCallbacks, ConnectionFailedListener2 connectionFailedListener) {
        super(context, looper, 414, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
