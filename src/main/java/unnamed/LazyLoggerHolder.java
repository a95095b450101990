/*
 * Holds a single static GoogleLogger, created when the class loads.
 */
package unnamed;

public final class LazyLoggerHolder {
    public static final GoogleLogger LOGGER =
        GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/TurboApplication$LazyLogger");
}
