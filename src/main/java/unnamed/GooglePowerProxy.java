/*
 * Names the GooglePowerService component to bind and wraps a binder from it together with the
 * IGooglePower interface descriptor.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/** Binder proxy for the IGooglePower interface. */
public final class GooglePowerProxy extends BinderProxy {
  /**
   * HintsServiceCall binds to this component.
   */
  public static final ComponentName SERVICE_COMPONENT =
      new ComponentName(
          "com.google.android.turboadapter",
          "com.google.android.turboadapter.GooglePowerService");

  public GooglePowerProxy(IBinder binder) {
    super(binder, "com.google.android.turboadapter.IGooglePower");
  }
}
