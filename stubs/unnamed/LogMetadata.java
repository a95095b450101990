// Stand-in for Flogger's MetadataKey (the keys a log statement takes with LoggingApi.with), with the keys callers use.
package unnamed;

public final class LogMetadata {
    public static final LogMetadata TAG = new LogMetadata("tag");
    public static final LogMetadata SAMPLING = new LogMetadata("sampling");

    final String label;

    LogMetadata(String label) {
        this.label = label;
    }
}
