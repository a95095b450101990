// Stand-in for Gson's JsonIOException: reading or writing the JSON text failed.
package unnamed;

public final class JsonIoError extends RuntimeException {
    public JsonIoError(Throwable cause) {
        super(cause);
    }
}
