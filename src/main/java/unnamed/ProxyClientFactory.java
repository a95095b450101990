/*
 * Creates a ProxyClient for the proxy API after casting the options object to ProxyOptions.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ProxyClientFactory extends ClientBuilderApi {
	@Override
	public final ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object object,
							 ProxyConnectionCallbacks callbacks, ProxyConnectionFailedListener failedListener) {
		// A non-null options object makes the ProxyClient constructor throw, so only null passes
		// through.
		ProxyOptions options = (ProxyOptions) object;

		return new ProxyClient(context, looper, clientSettings, options, callbacks, failedListener);
	}

	public ProxyClientFactory() {
	}
}
