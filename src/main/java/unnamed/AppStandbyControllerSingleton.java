/*
 * Creates at most one AppStandbyControllerSingleton, lazily, when createInstance is called. The
 * class lock makes the null check and the assignment one step, so the instance is built and the
 * finer-level message is logged only on the first call.
 */
package unnamed;

public final class AppStandbyControllerSingleton {
    private static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyControllerImpl");
    /**
     * Stays null until the first createInstance call; createInstance is the only code shown that
     * assigns it.
     */
    private static AppStandbyControllerSingleton singleton = null;

    private AppStandbyControllerSingleton() {
    }

    public static void createInstance() {
        // Without the lock, two threads could both see null, both build an instance and both log
        // the creation message.
        synchronized (AppStandbyControllerSingleton.class) {
            if (singleton == null) {
                singleton = new AppStandbyControllerSingleton(0);
                ((LoggingApi) ((LoggingApi) LOG.atFiner())
                        .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyControllerImpl",
                        "getInstance", 20, "AppStandbyControllerImpl.java"))
                        .log("create AppStandbyControllerImpl instance");
            }
        }
    }

    public AppStandbyControllerSingleton(int i) {
    }
}
