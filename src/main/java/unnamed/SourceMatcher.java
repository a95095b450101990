/*
 * Holds a logger for source matching, and both constructors build an object with no state.
 */
package unnamed;

public final class SourceMatcher {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/DeviceHealthSourceMatcherImpl");

    public SourceMatcher() {
    }

    // The argument is ignored
    public SourceMatcher(int i) {
    }
}
