package unnamed;

import android.content.Context;

/** The client of the Impulse service: what ImpulseRegister reads to register with it. */
public final class ImpulseClient {
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClient");
    public final Object context;
    public final Object clock;
    public final PackageUidHolder packageUidHolder;

    public ImpulseClient(Context context, TimeSource clock, PackageUidHolder packageUidHolder) {
        this.context = context;
        this.clock = clock;
        this.packageUidHolder = packageUidHolder;
    }
}
