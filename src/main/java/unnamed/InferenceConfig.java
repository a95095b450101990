/*
 * Holds the package manager, logger and flags used by inference, and decides whether bucket
 * logging may run.
 */
package unnamed;

import android.content.pm.PackageManager;

/** Inference configuration and shared dependencies. */
public final class InferenceConfig {
  public final PackageManager packageManager;
  public final ClearcutLogger logger;
  private final OptInController loggingGate;
  private final AppUsageConfig preferences;
  public final boolean inferenceEnabled;

  public InferenceConfig(
      PackageManager packageManager,
      ClearcutLogger logger,
      OptInController loggingGate,
      AppUsageConfig preferences,
      boolean inferenceEnabled) {
    this.logger = logger;
    this.loggingGate = loggingGate;
    this.preferences = preferences;
    this.inferenceEnabled = inferenceEnabled;
    this.packageManager = packageManager;
  }

  /** Whether the inference config is enabled. */
  public boolean isEnabled() {
    // Both the logBucketsToClearcut preference and the opt-in gate must allow it; the
    // inferenceEnabled field is not consulted.
    return (Boolean) preferences.logBucketsToClearcut.get() && loggingGate.isOptedIn();
  }

  /** Rounds input time down to second resolution. */
  public static long roundToSeconds(long timeMillis) {
    // Integer division truncates toward zero, so 1,999 becomes 1,000 and -1,500 becomes -1,000.
    return (timeMillis / 1000L) * 1000L;
  }
}
