// Stand-in for the default sign-in options of a GoogleApiClient.
package unnamed;

public final class DefaultOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    private DefaultOptions() {
    }
}
