/*
 * Creates one shared instance lazily under a class lock and logs its creation at finer level,
 * while both constructors do no work.
 */
package unnamed;

public final class AppStandbyControllerProvider {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyControllerImpl");
    private static AppStandbyControllerProvider instance = null;

    private AppStandbyControllerProvider() {
    }

    /**
     * Locking on the class object makes the null check and the assignment one step, so concurrent
     * calls to this method create at most one instance; later calls return without logging.
     */
    public static void ensureInstance() {
        synchronized (AppStandbyControllerProvider.class) {
            if (instance == null) {
                instance = new AppStandbyControllerProvider(0);
                // The log site is attached by hand, so the record carries the class, method and
                // file names given here rather than those of this class.
                GoogleLogger logFactory = logger;
                ((LoggingApi) ((LoggingApi) logFactory.atFiner())
                        .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyControllerImpl",
                                "getInstance", 20, "AppStandbyControllerImpl.java"))
                        .log("create AppStandbyControllerImpl instance");
            }
        }
    }

    public AppStandbyControllerProvider(int unused) {
    }
}
