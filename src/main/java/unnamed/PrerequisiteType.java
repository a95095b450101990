/*
 * Maps each kind of prerequisite to a fixed integer and back, so that getNumber and forNumber undo
 * each other for all six constants, with UNRECOGNIZED carrying -1.
 */
package unnamed;

public enum PrerequisiteType implements ProtoEnum {
    PREREQUISITE_TYPE_UNSPECIFIED(0),
    PREREQUISITE_TYPE_OS_BUILD(1),
    PREREQUISITE_TYPE_PACKAGE(2),
    PREREQUISITE_TYPE_PHENOTYPE(3),
    PREREQUISITE_TYPE_DEVICE_CONFIG(4),
    UNRECOGNIZED(-1);

    public final int value;

    PrerequisiteType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Any number outside 0 to 4 and -1, such as 7, yields null rather than UNRECOGNIZED, so
     * callers must check the result for null.
     */
    public static PrerequisiteType forNumber(int number) {
        switch (number) {
            case 0:
                return PREREQUISITE_TYPE_UNSPECIFIED;
            case 1:
                return PREREQUISITE_TYPE_OS_BUILD;
            case 2:
                return PREREQUISITE_TYPE_PACKAGE;
            case 3:
                return PREREQUISITE_TYPE_PHENOTYPE;
            case 4:
                return PREREQUISITE_TYPE_DEVICE_CONFIG;
            case -1:
                return UNRECOGNIZED;
            default:
                return null;
        }
    }

    /**
     * Prints the number, not the constant name: PREREQUISITE_TYPE_PACKAGE prints as "2".
     */
    @Override
    public final String toString() {
        return Integer.toString(value);
    }
}
