package unnamed;

/** The plug type of a stored battery event: 0 none, 1 AC, 2 USB, 3 wireless, 4 other. */
public final class ChargeTypes {
    private ChargeTypes() {}

    /** Returns the stored value plus one, or 0 for a value that is not a plug type. */
    public static int forValue(int value) {
        return value >= 0 && value <= 4 ? value + 1 : 0;
    }
}
