// Stand-in for GMS's connection of a client whose APIs need sign-in and others that do not; it
// connects like NonSignInClient (no sign-in service is here either).
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class CompositeClient extends NonSignInClient {
    public CompositeClient(Context context, GoogleApiClientImpl client, Lock lock, Looper looper,
            ClientListeners listeners, Map requiredClients, Map optionalClients, ClientSettings settings,
            ClientBuilderApi builder, ApiClient signInClient, ArrayList requiredCallbacks,
            ArrayList optionalCallbacks, Map requiredApis, Map optionalApis, Object extra1, Object extra2) {
        super(context, client, lock, looper, listeners, merge(requiredClients, optionalClients), settings,
                requiredApis, builder, requiredCallbacks, client, extra1, extra2);
    }

    private static Map merge(Map first, Map second) {
        Map all = new HashMap(first);
        all.putAll(second);
        return all;
    }
}
