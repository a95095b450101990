// Stand-in for GMS's connection of a client without sign-in: connects each API's client. With no
// Play services none connects, so a call enqueued on it fails at once.
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public class NonSignInClient implements ClientConnection {
    final Map clients;
    boolean connected;

    public NonSignInClient(Context context, GoogleApiClientImpl client, Lock lock, Looper looper,
            ClientListeners listeners, Map clients, ClientSettings settings, Map isOptionalMap,
            ClientBuilderApi builder, ArrayList callbacks, Object owner, Object extra1, Object extra2) {
        this.clients = clients;
    }

    @Override
    public void blockingConnect() {
        boolean all = !clients.isEmpty();
        for (Object apiClient : clients.values()) {
            all &= ((ApiClient) apiClient).connect();
        }
        connected = all;
    }

    @Override
    public ApiCall enqueue(ApiCall call) {
        if (!connected) {
            call.setResult(call.createFailedResult("Google Play services are not available"));
        }
        return call;
    }

    @Override
    public void disconnect() {
        connected = false;
    }
}
