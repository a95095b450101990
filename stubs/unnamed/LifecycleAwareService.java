// Stand-in for androidx.lifecycle's LifecycleService: a Service whose lifecycle follows its callbacks
// (created, started when bound or started, destroyed).
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleAwareService extends Service {
    private final ServiceLifecycle lifecycle = new ServiceLifecycle();

    public ServiceLifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onCreate() {
        // Each move reaches observers at once, inside this callback. In androidx,
        // LifecycleService's dispatcher instead posts each event through a Handler, to run later.
        lifecycle.moveTo(LifecycleState.CREATED);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        lifecycle.moveTo(LifecycleState.STARTED);
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycle.moveTo(LifecycleState.STARTED);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        lifecycle.moveTo(LifecycleState.CREATED);
        lifecycle.moveTo(LifecycleState.DESTROYED);
        super.onDestroy();
    }
}
