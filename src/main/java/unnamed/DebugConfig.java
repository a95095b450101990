/*
 * Holds only a static logger for debugging output, nothing else.
 */
package unnamed;

final class DebugConfig {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/android/apps/turbo/poweranomalyservice/PasDebugging");
}
