/*
 * Delivers a single result from a bound service. When connected, it turns the binder into a
 * GooglePower, applies the mapper, and reports either the result or a RuntimeException to the
 * listener. The finally block unbinds in every case, so each connection serves one call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.function.Function;

public final class GooglePowerConnection implements ServiceConnection {
    public static final ComponentName SERVICE_COMPONENT = new ComponentName(
            "com.google.android.turboadapter",
            "com.google.android.turboadapter.GooglePowerService");

    private final Function mapper;
    private final ChargingStageListener callback;
    private final Context context;

    public GooglePowerConnection(
            Function mapper,
            ChargingStageListener callback,
            Context context
    ) {
        this.mapper = mapper;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            GooglePower power;

            // A null binder reaches the mapper as null, not as an error.
            if (binder == null) {
                power = null;
            } else {
                // A service in the same process returns its own object here; otherwise the binder
                // is wrapped in a new GooglePower.
                IInterface iface = binder.queryLocalInterface("com.google.android.turboadapter.IGooglePower");
                if (iface instanceof GooglePower) {
                    power = (GooglePower) iface;
                } else {
                    power = new GooglePower(binder);
                }
            }

            Object result = mapper.apply(power);
            callback.onSuccess(result);
        } catch (RuntimeException expected) {
            callback.onFailure(expected);
        } finally {
            context.unbindService(this);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
