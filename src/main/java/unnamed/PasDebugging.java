package unnamed;

/**
 * Holds only the logger for this tag.
 */
final class PasDebugging {
    public static final GoogleLogger LOGGER = GoogleLogger.k(
            "com/google/android/apps/turbo/poweranomalyservice/PasDebugging");
}
