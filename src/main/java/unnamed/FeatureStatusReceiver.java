/*
 * Base broadcast receiver that moves handling off the main thread. onReceive logs the action,
 * keeps the broadcast open with goAsync and starts a ReceiverThread. That thread calls the
 * subclass's onReceiveAsync and then finishes the pending result.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class FeatureStatusReceiver
        extends android.content.BroadcastReceiver {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusReceiver");

    public abstract void onReceiveAsync(android.content.Intent intent);

    @Override
    public final void onReceive(android.content.Context context, android.content.Intent intent) {
        ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusReceiver", "onReceive", 25,
                        "PasFeatureStatusReceiver.java"))
                .log("Received an intent action: %s", intent.getAction());
        // goAsync must be called inside onReceive, and the returned result must be finished later;
        // ReceiverThread does that in a finally block.
        android.content.BroadcastReceiver.PendingResult pendingResult = goAsync();
        new ReceiverThread(this, intent, pendingResult).start();
    }
}
