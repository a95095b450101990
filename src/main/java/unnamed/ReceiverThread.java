/*
 * Worker thread that FeatureStatusReceiver starts once per broadcast; it runs the receiver's
 * onReceiveAsync and then finishes the PendingResult obtained from goAsync.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

final class ReceiverThread extends Thread {
    final Intent intent;
    final BroadcastReceiver.PendingResult pendingResult;
    final FeatureStatusReceiver receiver;

    public ReceiverThread(FeatureStatusReceiver receiver, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        super();
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        // Only IllegalStateException is caught and logged; other exceptions still leave the thread
        // after the finally block has run.
        try {
            this.receiver.onReceiveAsync(this.intent);
        } catch (IllegalStateException e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) FeatureStatusReceiver.LOGGER.atSevere()).withCause(e))
                    .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusReceiver$1", "run", 39,
                            "PasFeatureStatusReceiver.java"))
                    .log("IllegalStateException in onReceiveAsync");
        } finally {
            // Finishing in finally releases the broadcast held open by goAsync even when
            // onReceiveAsync throws.
            this.pendingResult.finish();
        }
    }
}
