/*
 * Lists four error kinds with fixed wire numbers, looks a kind up from its number and prints the
 * number rather than the name.
 */
package unnamed;

public enum ErrorType implements fpf {
    ERROR_TYPE_UNKNOWN(0),
    ERROR_TYPE_UNEXPECTED_RESET(1),
    ERROR_TYPE_POTENTIAL_SCREEN_TIME_DEFECT(2),
    ERROR_TYPE_OVER_CALC_POWER_DRAIN_BY_CAPACITY(3);

    public final int number;

    ErrorType(int value) {
        this.number = value;
    }

    /**
     * Only 0 to 3 match; any other value, such as 7 or -1, returns null, so callers must handle a
     * missing kind.
     */
    public static ErrorType forNumber(int value) {
        switch (value) {
            case 0:
                return ERROR_TYPE_UNKNOWN;
            case 1:
                return ERROR_TYPE_UNEXPECTED_RESET;
            case 2:
                return ERROR_TYPE_POTENTIAL_SCREEN_TIME_DEFECT;
            case 3:
                return ERROR_TYPE_OVER_CALC_POWER_DRAIN_BY_CAPACITY;
            default:
                return null;
        }
    }

    @Override
    public final int a() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Prints digits, so ERROR_TYPE_UNEXPECTED_RESET shows as "1".
        return Integer.toString(this.number);
    }
}
