/*
 * Declares one inject operation that takes an AnomalyNotificationReceiver.
 */
package unnamed;

import com.google.android.apps.turbo.anomalydetection.notification.AnomalyNotificationReceiver;

public interface AnomalyNotificationReceiverInjector {
  void inject(AnomalyNotificationReceiver receiver);
}
