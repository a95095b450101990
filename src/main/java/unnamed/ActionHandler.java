/*
 * Keeps per-action counters and a notification switch in the app's shared preferences, and hands
 * action recording to a coroutine. getCount and setNotificationEnabled both use the preferences
 * NotificationHelper returns for the held context, so the COUNT_ keys and the NOTIFICATION_ENABLED
 * flag sit in the same store. recordAction checks a flags holder, then launches a RecordActionJob
 * on the held scope, and that job writes the event to the database.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.time.Clock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ActionHandler {
    public static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/action/ActionHandler");
    public final Context context;
    private final CoroutineScope scope;
    public final DeviceHealthLeversManager settings;
    public final ClientWrapper prefs;
    public final ShutdownModeActionHandler handler;
    public final Clock clock;
    public final String tag;

    public ActionHandler(
            Context context,
            CoroutineScope scope,
            DeviceHealthLeversManager settings,
            ClientWrapper prefs,
            ShutdownModeActionHandler handler,
            Clock clock,
            String tag
    ) {
        // Each getClass call throws NullPointerException at once if that argument is null;
        // context, prefs and tag are not checked.
        scope.getClass();
        settings.getClass();
        handler.getClass();
        clock.getClass();

        this.context = context;
        this.scope = scope;
        this.settings = settings;
        this.prefs = prefs;
        this.handler = handler;
        this.clock = clock;
        this.tag = tag;
    }

    public final int getCount(ActionSpec action) {
        SharedPreferences preferences = NotificationHelper.getPreferences(context);
        ActionKey key = action.key;
        // A spec without a key reads the DEFAULT key's counter, and a counter that was never
        // written reads as 0.
        if (key == null) {
            key = ActionKey.DEFAULT;
        }
        return preferences.getInt("COUNT_" + key.name, 0);
    }

    public final void recordAction(String packageName, long timeMillis) {
        // With the flag off, the call does nothing and no job starts.
        if (!AdaptiveThermalFlagsHolder.isThermalTierAndEventHistoryEnabled()) {
            return;
        }

        // The job is launched and not awaited, so this returns before the row is written.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordActionJob(this, timeMillis, packageName, null));
    }

    public final void setNotificationEnabled(boolean enabled) {
        SharedPreferences preferences = NotificationHelper.getPreferences(context);

        preferences.getClass();
        SharedPreferences.Editor edit = preferences.edit();
        edit.getClass();

        edit.putBoolean("NOTIFICATION_ENABLED", enabled);
        edit.apply();
    }
}
