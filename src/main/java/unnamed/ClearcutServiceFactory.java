/*
 * Builds a ClearcutSamplingService for the sampling API descriptor, handing the context, looper,
 * options and both connection listeners straight through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClearcutServiceFactory extends ResourceUtils {
    public ClearcutServiceFactory() {
        super(null);
    }

    @Override
    public final ClientImpl buildClient(Context context, Looper looper, ClientOptions clientOptions, Object obj, ConnectionCallbacks2 connectionCallbacks2, ConnectionFailedListener2 connectionFailedListener2) {
        // Throws ClassCastException for any options object that is not a ClientApiOptions; null
        // passes the cast.
        ClientApiOptions options = (ClientApiOptions) obj;
        return new ClearcutSamplingService(context, looper, clientOptions, connectionCallbacks2, connectionFailedListener2);
    }
}
