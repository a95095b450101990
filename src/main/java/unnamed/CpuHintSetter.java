/*
 * Function that sends CPU power hints through the PowerHintsProxy passed to apply. It packs the
 * hint names and duration into the Parcel obtained from the proxy and hands that Parcel back to
 * the proxy with code 1. It then stores the current wall-clock time in CpuThrottler's shared
 * preferences, under a key chosen by the duration. A RemoteException is logged as severe and
 * rethrown unchecked, and in that case no timestamp is written.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.Arrays;
import java.util.function.Function;

public final class CpuHintSetter implements Function {
    public final String[] hints;
    /**
     * The value -1 marks an inactivation request; every other value, including 0, counts as an
     * activation when the timestamp key is chosen.
     */
    public final int durationMillis;
    public final Context context;

    public CpuHintSetter(String[] hints, int durationMillis, Context context) {
        this.hints = hints;
        this.durationMillis = durationMillis;
        this.context = context;
    }

    @Override
    public final Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object obj) {
        String[] hints = this.hints;
        int duration = this.durationMillis;
        Context context = this.context;
        // apply accepts only a PowerHintsProxy; any other argument fails the cast with
        // ClassCastException.
        aud proxy = (PowerHintsProxy) obj;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((LoggingApi) ((LoggingApi) CpuThrottler.logger.atInfo())
                    .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/cputhrottling/PowerBrainCpuThrottlingImpl",
                    "doSetHints", 152, "PowerBrainCpuThrottlingImpl.java"))
                    .log("Set %s for duration %d", Arrays.toString(hints), duration);
            Parcel data = proxy.a();
            // The string array is written before the int, so whatever reads the Parcel must read
            // the values in that same order.
            data.writeStringArray(hints);
            data.writeInt(duration);
            proxy.c(1, data);
            // For example, a duration of 5000 records under the activate key, while -1 records
            // under the inactivate key.
            String key = duration == -1 ? "cpu_throttling_last_inactivate_timestemp" : "cpu_throttling_last_activate_timestemp";
            long currentTimeMillis = System.currentTimeMillis();
            // Editor.apply() commits the value to memory at once and writes it to disk in the
            // background, so this call does not block on file I/O.
            CpuThrottler.getPreferences(context).edit().putLong(key, currentTimeMillis).apply();
            return null;
        } catch (RemoteException exception) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) CpuThrottler.logger.atSevere()).withCause(exception))
                    .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/cputhrottling/PowerBrainCpuThrottlingImpl",
                    "doSetHints", 160, "PowerBrainCpuThrottlingImpl.java")).log("Failed to set power hints");
            // Function.apply cannot declare a checked exception, so the RemoteException is wrapped
            // in an unchecked IllegalStateException with the original as its cause.
            throw new IllegalStateException("Failed to set power hints", exception);
        }
    }

    @Override
    public final Function compose(Function before) {
        return Function.super.compose(before);
    }
}
