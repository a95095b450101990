package unnamed;

import android.content.Context;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

// Stand-in for the Primes instance: holds the context, client info and transmitter it is given.
// Nothing is sent anywhere.
public final class PrimesInstance {
    public final Context context;
    public final PrimesClientInfo clientInfo;
    public final ClearcutMetricSnapshotTransmitter transmitter;

    public PrimesInstance(Context context, PrimesClientInfo clientInfo, ClearcutMetricSnapshotTransmitter transmitter) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.transmitter = transmitter;
    }
}
