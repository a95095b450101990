// Stand-in for GMS's Api.AbstractClientBuilder: builds an API's client. The client it builds binds
// Google Play services, which are not here, so it never connects.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ClientBuilderApi {
    public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ClientCallbacks connectionCallbacks, ClientCallbacks failedListener) {
        return new ApiClient() {
            @Override
            public boolean requiresSignIn() {
                return false;
            }

            @Override
            public boolean providesSignIn() {
                return false;
            }

            @Override
            public boolean connect() {
                return false;
            }
        };
    }
}
