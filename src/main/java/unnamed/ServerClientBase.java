package unnamed;

import android.content.Context;
import android.os.IBinder;
import java.time.Clock;
import kotlinx.coroutines.CoroutineScope;

/** ImpulseConnection as the Impulse server client sees it: asInterface turns the bound binder into its proxy. */
public abstract class ServerClientBase extends ImpulseConnection {
    protected ServerClientBase(int version, Context context, CoroutineScope scope, AccessManager packageResolver,
            Clock clock, UsageTracker usageTracker) {
        super(version, context, scope, packageResolver, clock, usageTracker);
    }

    public abstract Object asInterface(IBinder binder);

    @Override
    public final Object toStub(IBinder binder) {
        return asInterface(binder);
    }
}
