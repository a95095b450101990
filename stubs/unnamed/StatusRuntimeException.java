// Stand-in for gRPC's StatusRuntimeException: a call ended with a status other than OK (codes as gRPC's).
package unnamed;

public final class StatusRuntimeException extends RuntimeException {
    public static final int UNKNOWN = 2, PERMISSION_DENIED = 7, UNIMPLEMENTED = 12, INTERNAL = 13, UNAVAILABLE = 14;

    public final int code;
    public final String description;

    public StatusRuntimeException(int code, String description) {
        super(code + ": " + description);
        this.code = code;
        this.description = description;
    }
}
