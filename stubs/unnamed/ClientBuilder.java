// Stand-in for GMS's GoogleApiClient.Builder: the APIs, scopes and listeners a client is built
// from.
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientBuilder {
    public final Context context;
    public final Looper looper;
    public final Set scopes = new HashSet();
    public final Set allScopes = new HashSet();
    public final Map apiSettings = new PackageStatsMap();
    public final Map apis = new PackageStatsMap();
    public final String clientPackageName;
    public final String clientClassName;
    public final ClientListeners clientListeners = ClientListeners.instance;
    public final ClientBuilderApi clientBuilderApi = new ClientBuilderApi();
    public final ArrayList connectionCallbacks = new ArrayList();
    public final ArrayList failedListeners = new ArrayList();

    public ClientBuilder(Context context) {
        this.context = context;
        this.looper = context.getMainLooper();
        this.clientPackageName = context.getPackageName();
        this.clientClassName = context.getClass().getName();
    }

    public ClientBuilder addApi(Api api) {
        // Only records the API: GMS's Builder also rejects a null api and adds the API's implied
        // scopes to the scope sets.
        apis.put(api, null);
        return this;
    }
}
