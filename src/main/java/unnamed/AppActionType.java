/*
 * Lists four app action kinds, each holding a fixed wire number that a() returns and toString()
 * prints as digits, so the last constant prints "3".
 */
package unnamed;

public enum AppActionType implements fpf {
    APP_ACTION_UNKNOWN(0),
    APP_ACTION_FORCE_STOP_PACKAGES(1),
    APP_ACTION_KILL_BACKGROUND_PROCESSES(2),
    APP_ACTION_MITIGATE_OPTIMIZATION_MODE(3);

    public final int number;

    AppActionType(int value) {
        this.number = value;
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }
}
