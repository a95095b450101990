// Stand-in for GMS's GoogleApiClient implementation: the state the inlined build-connect-call code
// reads and writes (sign-in mode, clients, connection, queued calls, tracked results).
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;

/**
 * Holds the client state and stores most constructor arguments, but the connection callbacks,
 * failed listeners and both extras are dropped, unlike GMS, which registers the callbacks with its
 * event manager. selectSignInMode gives 2 or 1, by signInOptional, as soon as any client requires
 * sign-in, and 3 otherwise.
 */
public final class GoogleApiClientImpl extends BaseApiClient {
    public final Context context;
    public final Lock lock;
    public final Looper looper;
    public final ClientSettings clientSettings;
    public final ClientListeners clientListeners;
    public final ClientBuilderApi clientBuilderApi;
    public final Map isOptionalMap;
    public final Map clients;
    public final ArrayList clientCallbacks;
    public final int autoManageId = -1;
    public Integer signInMode;
    public ClientConnection connection;
    public final EventManager eventManager = new EventManager();
    public final Queue<ApiCall> pendingCalls = new LinkedList<>();
    public final PendingResultsHolder resultsTracker = new PendingResultsHolder();
    public final ReleasableSet releasables = new ReleasableSet();
    private boolean resuming = true;

    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings,
            ClientListeners clientListeners, ClientBuilderApi clientBuilderApi, Map isOptionalMap,
            List connectionCallbacks, List failedListeners, Map clients, ArrayList clientCallbacks,
            Object extra1, Object extra2) {
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.clientListeners = clientListeners;
        this.clientBuilderApi = clientBuilderApi;
        this.isOptionalMap = isOptionalMap;
        this.clients = clients;
        this.clientCallbacks = clientCallbacks;
    }

    /** 1 (sign-in required) when a client requires sign-in, else 3 (no sign-in). */
    public static int selectSignInMode(Collection clients, boolean signInOptional) {
        for (Object client : clients) {
            if (((ApiClient) client).requiresSignIn()) {
                return signInOptional ? 2 : 1;
            }
        }
        return 3;
    }

    public static String signInModeName(int mode) {
        switch (mode) {
            case 1:
                return "SIGN_IN_MODE_REQUIRED";
            case 2:
                return "SIGN_IN_MODE_OPTIONAL";
            case 3:
                return "SIGN_IN_MODE_NONE";
            default:
                return "UNKNOWN";
        }
    }

    public void stopResuming() {
        resuming = false;
    }
}
