package unnamed;

/**
 * Kinds of denylist request, each tied to a fixed wire number. UNRECOGNIZED carries -1, and
 * getNumber returns that value instead of throwing, unlike DeviceHealthSource.sourceToProto.
 */
public enum DenylistRequestType implements ProtoEnum {
    TYPE_UNKNOWN(0),
    TYPE_DENY_ALL(1),
    TYPE_DENY_PARTIAL(2),
    TYPE_ALLOW_ALL(3),
    TYPE_DENY_CLEAR(4),
    UNRECOGNIZED(-1);

    public final int value;

    DenylistRequestType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Numbers other than 0 to 4 and -1 give null, so callers must handle it; forNumber(5) is null.
     */
    public static DenylistRequestType forNumber(int number) {
        switch (number) {
            case 0:
                return TYPE_UNKNOWN;
            case 1:
                return TYPE_DENY_ALL;
            case 2:
                return TYPE_DENY_PARTIAL;
            case 3:
                return TYPE_ALLOW_ALL;
            case 4:
                return TYPE_DENY_CLEAR;
            case -1:
                return UNRECOGNIZED;
            default:
                return null;
        }
    }

    @Override
    public final String toString() {
        // Prints the number, not the name, so TYPE_DENY_PARTIAL shows as 2.
        return Integer.toString(value);
    }
}
