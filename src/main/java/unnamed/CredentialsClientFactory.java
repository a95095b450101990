/*
 * Turns the credentials API's generic client request into a CredentialsClient, forwarding every
 * argument unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class CredentialsClientFactory extends ClientBuilderApi {

    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                  Object optionsObject, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // The options object must be a LegacyOptions or null; any other type fails here with a
        // ClassCastException.
        return new CredentialsClient(context, looper, clientSettings, (LegacyOptions) optionsObject, connectionCallbacks, connectionFailedListener);
    }

    public CredentialsClientFactory() {
    }
}
