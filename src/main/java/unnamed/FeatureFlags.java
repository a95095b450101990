package unnamed;

/** Enum verifiers that generated messages name in their schema objects; this runtime does not read
 * them (see EnumVerifiers). Where no caller shows the enum, the entry is null. */
public final class FeatureFlags {
  public static final InternalValueVerifier CHARGE_LIMIT_ENUM_VERIFIER = null;
  public static final InternalValueVerifier POWER_EVENT_ENUM_VERIFIER = null;
  public static final InternalValueVerifier VERIFIER = null;

  public static final InternalValueVerifier wakeLockLevelVerifier = null;
  public static final InternalValueVerifier wakeLockFlagsVerifier = null;
  public static final InternalValueVerifier summaryModeVerifier = null;
  public static final InternalValueVerifier levelVerifier = null;
  public static final InternalValueVerifier timeoutVerifier = null;
  public static final InternalValueVerifier screenFlagsVerifier = null;

  private FeatureFlags() {}

  /** The anomaly detection flags under the names UnrestrictedModeDetector reads them by. */
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  public final AnomalyDetectionConfiguration getExperimentFlags() {
    return ExperimentFlagsHolder.INSTANCE.getExperimentFlags();
  }

  public static boolean isSettingLoggingEnabled() {
    return ExperimentFlagsHolder.isDrainCheckEnabled();
  }

  /** Whether a mode-4 reminder depends on the detector's enabled state. */
  public static boolean shouldCheckEnabledState() {
    return INSTANCE.getExperimentFlags().getAppUnrestrictedModeReminderEnabled();
  }
}
