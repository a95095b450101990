/*
 * Starts binding the deadline job service to the adapter's battery service, as a TaskResolver run
 * through AppInitializer.submitTask. The completer goes to a new AdapterServiceConnection, which
 * completes it with itself once the service connects. If binding fails at once, the completer is
 * finished with null here instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

public final class BindAdapterTask implements TaskResolver {
    private final DeadlineUpdateJobService service;

    public BindAdapterTask(DeadlineUpdateJobService taskService) {
        service = taskService;
    }

    @Override
    public final Object run(final TaskCompleter callback) {
        DeadlineUpdateJobService service = this.service;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.google.android.turboadapter", "com.google.android.turboadapter.GoogleBatteryService"));

        try {
            // Flag 1 is BIND_AUTO_CREATE. A false return means no connection callback will come,
            // so the completer is finished with null and the waiting future does not stay pending.
            if (!service.bindService(intent, new AdapterServiceConnection(service, callback), 1)) {
                callback.complete(null);
            }
        } catch (SecurityException e) {
            Log.e("", "not allowed to bind to Google Battery HAL", e);
            CrashReporter.reportCrash(e);
            callback.complete(null);
        }

        // submitTask stores this label as the completer's result.
        return "bindAdapter";
    }
}
