/*
 * Starts the binding that GooglePowerConnection finishes. execute binds to the fixed service with
 * auto-create and returns at once, and the mapper's result reaches the listener later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.function.Function;

public final class GooglePowerConnector implements Task {
    public final Function mapper;
    public final Context context;

    public GooglePowerConnector(Function mapper, Context context) {
        this.mapper = mapper;
        this.context = context;
    }

    @Override
    public final Object execute(ChargingStageListener callback) {
        final GooglePowerConnection connection = new GooglePowerConnection(mapper, callback, context);
        final Intent intent = new Intent().setComponent(GooglePowerConnection.SERVICE_COMPONENT);
        // A refused bind throws instead of leaving the listener waiting for a result that will
        // never come.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("Unable to bind to GooglePowerService");
        }
        return "GooglePowerService";
    }
}
