// Stand-in for GMS's GoogleApiManager: one per process, it runs the API calls queued on its
// handler on its own thread. No Play services run here: a listener registration (message 8) is
// kept in this process and answered at once, an unregistration (message 13) removes it and answers
// whether it was there, and no registered listener is ever called back.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiManager implements Handler.Callback {
    private static final String TAG = "GoogleApiManager";
    public static final Object lock = new Object();
    public static ApiManager instance;
    public final Handler handler;
    public final AtomicInteger callCounter = new AtomicInteger();
    private final Map<ListenerKey, RegistrationPair> registrations = new HashMap<>();

    private ApiManager() {
        HandlerThread thread = new HandlerThread("GoogleApiHandler");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public static ApiManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ApiManager();
            }
            return instance;
        }
    }

    /** Call telemetry is not sent: the outcome of the call is written to the local log. */
    public void trackCall(TaskSource source, int methodKey, UsageReportingClient client) {
        source.task.addOnCompleteListener(TaskExecutors.IMMEDIATE,
                task -> Log.d(TAG, "call " + methodKey + (task.isSuccessful() ? " succeeded" : " failed")));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 8) {
            RegisterRequest request = (RegisterRequest) ((QueuedCall) msg.obj).request;
            registrations.put(request.pair.registration.getHolderKey(), request.pair);
            request.taskSource.trySetResult(null);
            return true;
        }
        if (msg.what == 13) {
            UnregisterRequest request = (UnregisterRequest) ((QueuedCall) msg.obj).request;
            request.taskSource.trySetResult(registrations.remove(request.key) != null);
            return true;
        }
        return false;
    }
}
