/*
 * Binder proxy to SystemUI's battery event service, created over an IBinder and tagged with that
 * service's AIDL interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BatteryEventServiceProxy extends BinderProxy implements IInterface {
    public BatteryEventServiceProxy(IBinder binder) {
        super(binder, "com.google.android.systemui.power.batteryevent.aidl.IBatteryEventService");
    }
}
