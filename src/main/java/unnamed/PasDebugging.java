/*
 * Holds only a logger named for the debugging class.
 */
package unnamed;

final class PasDebugging {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasDebugging");
}
