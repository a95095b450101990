// Stand-in for WorkManager's NetworkRequestCompat: the NetworkRequest a piece of work needs, or null
// when only a network type is asked for.
package unnamed;

import android.net.NetworkRequest;

public final class NetworkRequestInfo {
    public final NetworkRequest request;

    public NetworkRequestInfo(NetworkRequest request) {
        this.request = request;
    }
}
