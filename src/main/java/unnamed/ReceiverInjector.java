/*
 * Declares how an AnomalyNotificationReceiver gets its dependencies injected.
 */
package unnamed;

import com.google.android.apps.turbo.anomalydetection.notification.AnomalyNotificationReceiver;

public interface ReceiverInjector {
  void inject(AnomalyNotificationReceiver receiver);

}
