/*
 * Client factory for the auth API that builds an AangClient from the context, looper, options and
 * connection callbacks it receives.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class AangClientFactory extends ResourceUtils {

    public AangClientFactory() {
        super(null);
    }

    @Override
    public final ClientImpl buildClient(Context context, Looper looper, CommonClientOptions clientOptions, Object args, ConnectionCallbacks2 callbacks, ConnectionFailedListener2 failedListener) {
        return new AangClient(context, looper, clientOptions, callbacks, failedListener);
    }
}
