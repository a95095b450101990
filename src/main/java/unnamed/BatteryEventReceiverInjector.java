/*
 * Dependency-injection hook that fills in a BatteryEventUpdateReceiver.
 */
package unnamed;

import com.google.android.apps.turbo.batteryevent.BatteryEventUpdateReceiver;

public interface BatteryEventReceiverInjector {
  void inject(BatteryEventUpdateReceiver p0);
}
