/*
 * Shared logger for the build version check in LoggerInitializer.
 */
package unnamed;

final class ApkVersionLog {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/common/ApkVersion");
}
