/*
 * Wraps a remote binder for the sampling service, tagged with the same interface descriptor that
 * ClearcutSamplingService looks up.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ClearcutSamplingServiceProxy extends BinderProxy implements IInterface {
    public ClearcutSamplingServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.clearcut.sampler.IClearcutLoggerSamplingService");
    }
}
