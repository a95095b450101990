// Stand-in for federated compute's result-handling request: the location (appcache:/appfiles: uri)
// of the output a finished local computation left for the app.
package unnamed;

import android.net.Uri;

public final class DataRequest {
    public final Uri uri;

    public DataRequest(Uri uri) {
        this.uri = uri;
    }
}
