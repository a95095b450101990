// Stand-in for Gson's JsonSyntaxException: the text is not the JSON of the requested type.
package unnamed;

public final class JsonSyntaxError extends RuntimeException {
    public JsonSyntaxError(String message) {
        super(message);
    }

    public JsonSyntaxError(Throwable cause) {
        super(cause);
    }
}
