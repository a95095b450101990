/*
 * Lists app actions with fixed integer codes 0 to 4, which getValue returns for the ProtoEnum
 * contract.
 */
package unnamed;

public enum AppAction implements ProtoEnum {
    APP_ACTION_UNKNOWN(0),
    APP_ACTION_FORCE_STOP_PACKAGES(1),
    APP_ACTION_KILL_BACKGROUND_PROCESSES(2),
    APP_ACTION_MITIGATE_OPTIMIZATION_MODE(3),
    APP_ACTION_SEND_BUGREPORT(4);

    public final int value;

    AppAction(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return Integer.toString(value);
    }
}
