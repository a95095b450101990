package unnamed;

/**
 * The maintenance-window event types of a ConfigRecord. The code passes a type as its proto number
 * plus one: 1 UNSET, 2 START, 3 FAIL_START, 4 END, 5 FAIL_END, 6 DOZE, 7 END_PB_NOT_ACTIVE.
 */
public final class MaintenanceWindowEventType {
    public static final InternalValueVerifier VERIFIER = number -> forNumber(number) != 0;
    private static final String[] NAMES =
            {"UNSET", "START", "FAIL_START", "END", "FAIL_END", "DOZE", "END_PB_NOT_ACTIVE"};

    private MaintenanceWindowEventType() {
    }

    /** The type of a proto number, or 0 for a number no type has. */
    public static int forNumber(int number) {
        return number >= 0 && number < NAMES.length ? number + 1 : 0;
    }

    /** The name of a type; an unknown type prints as UNSET. */
    public static String name(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "UNSET";
    }
}
