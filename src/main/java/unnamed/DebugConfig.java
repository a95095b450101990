package unnamed;

/**
 * Holds only the debugging logger and has no state.
 */
final class DebugConfig {
  public static final euj logger = euj.k(
      "com/google/android/apps/turbo/poweranomalyservice/PasDebugging");
}
