package unnamed;

/** The power save mode of a stored battery event: 0 unknown, 1 on, 2 off. */
public final class BatterySaverModes {
    private BatterySaverModes() {}

    /** Returns the stored value plus one, or 0 for a value that is not a mode. */
    public static int fromValue(int value) {
        return value >= 0 && value <= 2 ? value + 1 : 0;
    }
}
