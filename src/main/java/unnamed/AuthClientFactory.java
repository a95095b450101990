/*
 * Factory for the legacy-callback client path that builds a ClearcutClient from the supplied
 * context, looper, options, connection callbacks and failure listener.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class AuthClientFactory extends ResourceUtils {

    public AuthClientFactory() {
        super(null);
    }

    @Override
    public final ClientImpl buildClientLegacy(Context context, Looper looper, CommonClientOptions clientOptions, Object args, ConnectionCallbacks callbacks, ConnectionFailedListener connectionFailedListener) {
        return new ClearcutClient(context, looper, clientOptions, callbacks, connectionFailedListener);
    }
}
