package unnamed;

import android.os.IBinder;

/**
 * Client side of the adapter's com.google.android.turboadapter.IGoogleAnomalyService binder.
 * Transaction 1 takes the requested data types and answers with PowerData bytes; transaction 2
 * takes a reaction name and its metadata and answers whether the reaction was triggered.
 */
public final class AnomalyService extends BinderProxy {
    public AnomalyService(IBinder remote) {
        super(remote, "com.google.android.turboadapter.IGoogleAnomalyService");
    }
}
