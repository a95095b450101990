package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.future.FutureKt;

/**
 * The app's Clearcut event logger. Events are logged locally through android.util.Log, and only
 * when the user's opt-in setting, read on the logger's scope for each event, allows it.
 */
public final class EventLogger implements AnomalyReportSink {
    private static final String TAG = "TurboEventLogger";
    public final Context context;
    private final OptInSettingsReader optInSettings;
    /** The Google accounts provider; AccountLookupCoroutine reads the first account from it. */
    public final Object accountsProvider;
    private final CoroutineScope scope;

    public EventLogger(Context context, OptInSettingsReader optInSettings, Object accountsProvider, CoroutineScope scope) {
        this.context = context;
        this.optInSettings = optInSettings;
        this.accountsProvider = accountsProvider;
        this.scope = scope;
    }

    public void log(Object event) {
        FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> optInSettings.getOptInSetting(continuation))
                .thenAccept(optedIn -> {
                    if (Boolean.TRUE.equals(optedIn)) {
                        Log.i(TAG, String.valueOf(event));
                    }
                });
    }

    public void logPowerPrefs(Object powerPrefs) {
        log(powerPrefs);
    }
}
