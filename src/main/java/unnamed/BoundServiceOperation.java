package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a battery event connection does once SystemUI's service is bound: it hands the service to
 * the operation (e.g. the event registration). Nothing runs while no service is bound.
 */
public final class BoundServiceOperation implements Function0 {
    private final BatteryServiceConnection connection;
    private final Function1 operation;

    /** The client and kind are those of the binding request; the operation needs neither. */
    public BoundServiceOperation(BatteryServiceConnection connection, Function1 operation,
            BatteryEventClient client, int kind) {
        this.connection = connection;
        this.operation = operation;
    }

    @Override
    public Object invoke() {
        BatteryEventServiceProxy service = connection.batteryEventService;
        if (service != null) {
            operation.invoke(service);
        }
        return Unit.INSTANCE;
    }
}
