package unnamed;

/**
 * The battery of a Bluetooth device that an event is about, by code: 1 the one battery of a
 * device that reports a single level, 2 the left bud, 3 the right bud and 4 the case of a true
 * wireless headset. Events, bluetooth.db and the estimate provider's battery_id carry the number,
 * the code minus one; code 0 stands for a number that names no battery.
 */
public final class BatteryIdType {
    private static final String[] NAMES = {"MAIN", "LEFT_BUD", "RIGHT_BUD", "CASE"};

    private BatteryIdType() {
    }

    /** The code of a battery number: 0 to 3 give 1 to 4, any other number 0. */
    public static int toTypeCode(int number) {
        return number >= 0 && number < NAMES.length ? number + 1 : 0;
    }

    /** The name of a code from 1 to 4, or null for code 0. */
    public static String toTypeName(int code) {
        return code >= 1 && code <= NAMES.length ? NAMES[code - 1] : null;
    }

    /** GMS's Preconditions.checkArgument, which the opt-in code reaches under this name. */
    public static void checkCondition(boolean condition, String message) {
        Checks.checkArgument(condition, message);
    }

    /** GMS's Preconditions.checkNotNull, which the opt-in code reaches under this name. */
    public static <T> T checkNotNull(T reference, String message) {
        return Checks.checkNotNull(reference, message);
    }
}
