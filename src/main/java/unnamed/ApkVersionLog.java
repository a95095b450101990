package unnamed;

final class ApkVersionLog {
    /**
     * Logger used while checking whether the installed APK is a dev build.
     */
    public static final LoggerFactory LOG = LoggerFactory.forClassName("com/google/android/apps/turbo/common/ApkVersion");
}
