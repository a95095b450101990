/*
 * Turns a Base64 string back into an AppWakeLock message, returning null on any failure.
 */
package unnamed;

import android.util.Base64;

public final class WakeLockUtils {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/utils/WakeLockUtils");

    /**
     * Decodes with default Base64 flags, parses the bytes as an AppWakeLock, then checks required
     * fields. Bad Base64, a parse error or a missing required field all reach the catch, which
     * logs the input at warning level and returns null, so callers must handle null.
     */
    public static final AppWakeLock parseAppWakeLock(String encodedAppWakeLock) {
        try {
            byte[] decoded = Base64.decode(encodedAppWakeLock, 0);
            GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(AppWakeLock.DEFAULT_INSTANCE, decoded, 0, decoded.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
            GeneratedMessageLite.checkMessageInitialized(message);
            return (AppWakeLock) message;
        } catch (Exception e) {
            LoggingApi record = (LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/utils/WakeLockUtils", "parseAppWakeLock", 14, "WakeLockUtils.kt");
            record.log("Failed to parse AppWakeLock from %s", encodedAppWakeLock);
            return null;
        }
    }
}
