/*
 * Connects to a battery event service in the system UI package, but only when a per-build
 * preference allows it. bindToService attaches a follow-up operation to a new
 * BatteryServiceConnection. If that connection holds no service yet, it launches a
 * JobSuspendLambda of kind 0 on the injected scope and dispatcher to perform the bind; otherwise
 * it logs and switches the preference off.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BatteryEventClient implements BatteryEventBinder {

    public static final GoogleLogger LOG = GoogleLogger
            .forInjectedClassName("com/google/android/apps/turbo/batteryevent/BatteryEventClient");

    public static final List SUPPORTED_EVENTS =
            CollectionUtils.listOf(new BatteryEventType[]{BatteryEventType.SCREEN_ON, BatteryEventType.DND_ON,
                    BatteryEventType.AIRPLANE_ON});

    public final Context context;
    private final CoroutineScope scope;
    private final CoroutineDispatcher helper;

    public BatteryEventClient(Context context, CoroutineScope scope,
                              CoroutineDispatcher helper) {
        this.context = context;
        this.scope = scope;
        this.helper = helper;
    }

    /**
     * Binds to the system UI battery event service unless the stored flag for this build is off.
     */
    @Override
    public final void bindToService() {
        Context context = this.context;
        // The preference key is the OS build ID and defaults to true when no value is stored, so a
        // build with no stored value goes on to bind.
        if (!BatteryEventPrefs.getPreferences(context).getBoolean(Build.ID, true)) {
            return;
        }

        QueryFunction queryFunction = new QueryFunction(8);
        BatteryServiceConnection connection = new BatteryServiceConnection(this);
        connection.listener = new BoundServiceOperation(connection, queryFunction, this, 2);
        if (connection.batteryEventService == null) {
            // The bind happens inside the coroutine, so this method returns before bindService is
            // called.
            BuildersKt.launch(this.scope, this.helper, CoroutineStart.DEFAULT, new JobSuspendLambda(this, connection, null, 0));
            return;
        }
        ((LoggingApi)BatteryEventClient.LOG.atFine().withInjectedLogSite("com/google/android/apps/turbo/batteryevent/BatteryEventClient", "bindToServiceWithOperation", 105, "BatteryEventClient.kt")).log("bindToServiceWithOperation() failed to destroy service");
        BatteryEventPrefs.setEnabled(context, false);
    }
}
