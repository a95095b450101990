/*
 * Worker thread that runs a feature status receiver's asynchronous handling of a broadcast intent
 * away from the calling thread, then completes the broadcast's pending result.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

final class ReceiverRunnable extends Thread {
  final Intent intent;
  final BroadcastReceiver.PendingResult pendingResult;
  final FeatureStatusReceiver receiver;

  public ReceiverRunnable(FeatureStatusReceiver featureStatusReceiver, Intent intent,
      BroadcastReceiver.PendingResult pendingResult) {
    this.intent = intent;
    this.pendingResult = pendingResult;
    this.receiver = featureStatusReceiver;
  }

  @Override
  public final void run() {
    try {
      receiver.onReceiveAsync(intent);
    } catch (IllegalStateException e) {
      FeatureStatusReceiver.LOGGER.atSevere().withCause(e)
          .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasFeatureStatusReceiver$1", "run", 39,
              "PasFeatureStatusReceiver.java")
          .log("IllegalStateException in onReceiveAsync");
    } finally {
      // This call sits in finally, so the pending broadcast is finished even when handling throws.
      // Exceptions other than IllegalStateException still propagate after it runs.
      pendingResult.finish();
    }
  }
}
