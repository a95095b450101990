package unnamed;

import android.content.Context;

// Stand-in for the Firebase app object that crash reporting hangs on: the process's one instance,
// made once at the start with the context and configuration it is given.
public final class Telemetry {
    public static volatile Telemetry instance;
    public static volatile TelemetryBuilder builder;
    public final Context context;

    public Telemetry(Context context) {
        this.context = context;
    }

    public static Telemetry get() {
        Telemetry telemetry = instance;
        if (telemetry == null) {
            throw new IllegalStateException("Telemetry is not initialized in this process");
        }
        return telemetry;
    }

    public TelemetryBuilder getConfig() {
        return builder;
    }
}
