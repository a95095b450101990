// Stand-in for the Play services client that reads an account's cached consent settings (FACS
// cache). Play services are not here, so the read fails the way the client reports an API that is
// not available.
package unnamed;

import android.content.Context;

public final class UdcCacheClient {
    final Context context;
    final UdcAccountOptions options;

    public UdcCacheClient(Context context, UdcAccountOptions options) {
        this.context = context;
        this.options = options;
    }

    public ListenableFuture<Boolean> readConsent(String instanceId) {
        return FutureUtils.immediateFailedFuture(
                new IllegalStateException("Google Play services are not available: no consent cache"));
    }
}
