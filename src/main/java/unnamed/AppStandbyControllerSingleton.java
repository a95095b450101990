package unnamed;

public final class AppStandbyControllerSingleton {
    private static final euj LOG = euj.k("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyControllerImpl");
    private static AppStandbyControllerSingleton singleton = null;

    private AppStandbyControllerSingleton() {
    }

    /**
     * The class lock makes the check and the creation atomic. Concurrent callers therefore create
     * and log exactly one instance, and later calls do nothing.
     */
    public static void createInstance() {
        synchronized (AppStandbyControllerSingleton.class) {
            if (singleton == null) {
                singleton = new AppStandbyControllerSingleton(0);
                ((eui) ((eui) LOG.e())
                        .i("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyControllerImpl",
                        "getInstance", 20, "AppStandbyControllerImpl.java"))
                        .q("create AppStandbyControllerImpl instance");
            }
        }
    }

    public AppStandbyControllerSingleton(int i) {
    }
}
