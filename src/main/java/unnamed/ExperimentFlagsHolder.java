/*
 * Wraps an AnomalyDetectionFlagsImpl in a ConfigProviderImpl as the INSTANCE singleton and exposes
 * its values in two ways. getFlags() casts the stored config to ExperimentFlags for the numbered
 * accessors, and getExperimentFlags() casts the same object to AnomalyDetectionConfiguration for
 * the named ones. Each static method starts from INSTANCE and calls one accessor. Many are aliases
 * that return the same flag under another name, such as isMittdEnabled and honorOptOut. Only
 * isDeviceInfoEnabled reads a flag of its own, DEVICE_INFO_ENABLED, which is built outside the
 * provider.
 */
package unnamed;

public final class ExperimentFlagsHolder implements
    ConfigProvider.Flags {
  public static final ExperimentFlagsHolder INSTANCE = new ExperimentFlagsHolder();
  /**
   * Always the ConfigProviderImpl assigned in the constructor. Both getFlags and
   * getExperimentFlags cast to that class to reach its config.
   */
  private final ConfigProvider provider;

  public ExperimentFlagsHolder() {
    AnomalyDetectionFlagsImpl flags = new AnomalyDetectionFlagsImpl();
    provider = new ConfigProviderImpl(flags);
  }

  @Override
  public final ExperimentFlags getFlags() {
    // Returns the provider's config, the AnomalyDetectionFlagsImpl from the constructor, viewed as
    // ExperimentFlags.
    return (ExperimentFlags) ((ConfigProviderImpl) this.provider).config;
  }

  public static final double doubleFlag48() {
    return INSTANCE.getFlags().doubleFlag48();
  }

  public static final double doubleFlag53() {
    return INSTANCE.getFlags().doubleFlag53();
  }

  public static final long longFlag15() {
    return INSTANCE.getFlags().longFlag15();
  }

  public static final long longFlag20() {
    return INSTANCE.getFlags().longFlag20();
  }

  public static final long longFlag22() {
    return INSTANCE.getFlags().longFlag22();
  }

  public static final long longFlag24() {
    return INSTANCE.getFlags().longFlag24();
  }

  public static final long longFlag25() {
    return INSTANCE.getFlags().longFlag25();
  }

  public static final long longFlag30() {
    return INSTANCE.getFlags().longFlag30();
  }

  public static final AllowlistFlag allowlistFlag1() {
    return INSTANCE.getFlags().allowlistFlag1();
  }

  public static final String stringFlag3() {
    return INSTANCE.getFlags().stringFlag3();
  }

  public static final boolean booleanFlag3() {
    return INSTANCE.getFlags().booleanFlag3();
  }

  public static final boolean booleanFlag4() {
    return INSTANCE.getFlags().booleanFlag4();
  }

  public static final boolean booleanFlag5() {
    return INSTANCE.getFlags().booleanFlag5();
  }

  public static final boolean booleanFlag10() {
    return INSTANCE.getFlags().booleanFlag10();
  }

  public static final boolean booleanFlag19() {
    return INSTANCE.getFlags().booleanFlag19();
  }

  public static final boolean booleanFlag21() {
    return INSTANCE.getFlags().booleanFlag21();
  }

  public static final boolean booleanFlag22() {
    return INSTANCE.getFlags().booleanFlag22();
  }

  public static final boolean booleanFlag24() {
    return INSTANCE.getFlags().booleanFlag24();
  }

  public static final boolean booleanFlag32() {
    return INSTANCE.getFlags().booleanFlag32();
  }

  public static final boolean booleanFlag33() {
    return INSTANCE.getFlags().booleanFlag33();
  }

  public static final boolean booleanFlag37() {
    return INSTANCE.getFlags().booleanFlag37();
  }

  public static final boolean booleanFlag38() {
    return INSTANCE.getFlags().booleanFlag38();
  }

  public static final boolean booleanFlag47() {
    return INSTANCE.getFlags().booleanFlag47();
  }

  /** The anomaly detection flags under their own names (the instance built in the constructor). */
  public final AnomalyDetectionConfiguration getExperimentFlags() {
    // Returns the same object getFlags() returns, viewed through AnomalyDetectionConfiguration
    // instead of ExperimentFlags.
    return (AnomalyDetectionConfiguration) ((ConfigProviderImpl) this.provider).config;
  }

  /**
   * Returns the same object as getExperimentFlags().
   */
  public final AnomalyDetectionConfiguration flags() {
    return getExperimentFlags();
  }

  public static final boolean isMittdEnabled() {
    // Reads the same getter as honorOptOut, so the two methods always return the same value.
    return INSTANCE.getExperimentFlags().getCheckMittdEnabled();
  }

  public static final boolean isReportLoggingEnabled() {
    // Reads the same getter as isLoggingEnabled.
    return INSTANCE.getExperimentFlags().getClearcutLoggingEnabled();
  }

  /** A notification click may write the setting itself (behavior 3). */
  public static final boolean isDirectSettingsChangeEnabled() {
    // isAlternateActionEnabled and useSettingsActionText read this same getter, so all three
    // switch together.
    return INSTANCE.getExperimentFlags().getAnomalyNotificationConfigureSettingsEnabled();
  }

  public static final long getScreenTimeoutValue() {
    return INSTANCE.getExperimentFlags().getScreenTimeoutDetectionSuggestedTimeoutMillis();
  }

  public static final String getTimeoutHighlightKey() {
    return INSTANCE.getExperimentFlags().getScreenTimeoutDetectionHighlightKey();
  }

  /** How long anomaly detection results are kept. */
  public static final long lookbackWindowMillis() {
    // Reads the same getter as getAnomalyRetentionMs.
    return INSTANCE.getExperimentFlags().getDataRetentionThreshold();
  }

  /** Whether a met MITTD condition keeps anomaly notifications from being posted. */
  public static final boolean honorOptOut() {
    return INSTANCE.getExperimentFlags().getCheckMittdEnabled();
  }

  // The anomaly detection flags under the names the detectors, action handlers and ClientWrapper
  // read them (see AnomalyDetectionConfiguration for the instance names).
  private static AnomalyDetectionConfiguration adc() {
    // Used by the one-line accessors below. Each call goes through INSTANCE again rather than
    // caching the configuration.
    return INSTANCE.getExperimentFlags();
  }

  /**
   * Built by its own FlagBuilder chain under an "AnomalyDetectionConfiguration__" key, with
   * default false. It is declared as a raw ConfigFlag, so get() needs the Boolean cast in
   * isDeviceInfoEnabled.
   */
  private static final ConfigFlag DEVICE_INFO_ENABLED = new FlagBuilder().configure().prepare()
      .createBooleanFlag("AnomalyDetectionConfiguration__device_info_enabled", false);

  /** No flag of the first commit names it: a flag of its own, off (logging then follows isLoggingEnabled). */
  public static final boolean isDeviceInfoEnabled() {
    // The cast throws ClassCastException if get() returns something other than a Boolean. Unboxing
    // throws NullPointerException on null.
    return (Boolean) DEVICE_INFO_ENABLED.get();
  }

  public static final boolean isLoggingEnabled() { return adc().getClearcutLoggingEnabled(); }
  public static final boolean isEventLoggingEnabled() { return adc().getAppWakeLockClearcutLoggingEnabled(); }
  /** Whether detection logs carry the MITTD reliability (BatteryDrainAnomalyCheck) result. */
  public static final boolean isReliabilityLoggingEnabled() { return adc().getIsMittdReliabilityLoggingEnabled(); }
  /**
   * These three names all return isReliabilityLoggingEnabled, so none of them can be switched on
   * its own.
   */
  public static final boolean isDrainCheckEnabled() { return isReliabilityLoggingEnabled(); }
  public static final boolean isBatteryDrainCheckEnabled() { return isReliabilityLoggingEnabled(); }
  public static final boolean isBatteryDrainCheckLoggingEnabled() { return isReliabilityLoggingEnabled(); }
  /** Detectors skip a result above this battery level. */
  public static final long minBatteryLevelThreshold() { return adc().getMinBatteryLevelThreshold(); }
  /**
   * Shares the minimum battery level threshold with every caller of minBatteryLevelThreshold.
   */
  public static final long screenTimeoutBatteryLevelThreshold() { return minBatteryLevelThreshold(); }
  /** Force stop and kill background process handlers (app stop). */
  public static final long getBatteryLevelThreshold() { return adc().getMinBatteryLevelThresholdToSkipAppStop(); }
  public static final boolean isMittdMeetEnabled() { return adc().getCheckMittdForAppStopEnabled(); }
  /**
   * Builds a new SkipAllowlist on every call, so two calls, including through getPackageFilter,
   * return distinct objects.
   */
  public static final SkipAllowlist getExperimentPackageList() { return new SkipAllowlist(adc().getAllowlistSkipAnomalyDetection()); }
  public static final SkipAllowlist getPackageFilter() { return getExperimentPackageList(); }
  /**
   * isAdaptiveThresholdEnabled reads the always-high background v2 getter.
   * isThresholdTuningEnabled reads the higher-than-usual background v2 getter.
   */
  public static final boolean isAdaptiveThresholdEnabled() { return adc().getAppAlwaysHighBackgroundV2Enabled(); }
  public static final boolean isThresholdTuningEnabled() { return adc().getAppHigherThanUsualBackgroundV2Enabled(); }
  public static final boolean isBackgroundHoldingDurationDetectionEnabled() { return adc().getAppWakeLockBackgroundHoldingDurationDetectionEnabled(); }
  public static final boolean isBackgroundHoldRatioDetectionEnabled() { return adc().getAppWakeLockBackgroundDurationHoldRatioDetectionEnabled(); }
  public static final boolean isTotalHoldRatioDetectionEnabled() { return adc().getAppWakeLockTotalDurationHoldRatioDetectionEnabled(); }
  /**
   * The two window getters read the minimum interval of the background and total hold-ratio
   * detections respectively.
   */
  public static final long getBackgroundHoldRatioWindowMs() { return adc().getAppWakeLockBackgroundDurationHoldRatioDetectionMinInterval(); }
  public static final long getTotalHoldRatioWindowMs() { return adc().getAppWakeLockTotalDurationHoldRatioDetectionMinInterval(); }
  public static final long getAnomalyRetentionMs() { return adc().getDataRetentionThreshold(); }
  public static final boolean isSendBugreportActionEnabled() { return adc().getWakelockBugreportActionEnabled(); }
  /**
   * getScoreFactor reads the brightness anomaly score and anomalyScore reads the screen timeout
   * score. They are separate doubles.
   */
  public static final double getScoreFactor() { return adc().getBrightnessAnomalyScore(); }
  public static final double anomalyScore() { return adc().getScreenTimeoutAnomalyScore(); }
  /** A notification's action text offers the setting change itself. */
  public static final boolean isAlternateActionEnabled() { return adc().getAnomalyNotificationConfigureSettingsEnabled(); }
  public static final boolean useSettingsActionText() { return isAlternateActionEnabled(); }
  /** A tips card carries the setting to change. */
  public static final boolean isSettingDetailsEnabled() { return adc().getAnomalyTipsCardConfigureSettingsEnabled(); }
  /**
   * These three forward to methods above: the tips-card setting flag, the suggested screen timeout
   * value and the highlight key.
   */
  public static final boolean isScreenOffTimeoutSettingEnabled() { return isSettingDetailsEnabled(); }
  public static final long screenOffTimeoutValue() { return getScreenTimeoutValue(); }
  public static final String screenTimeoutTipSummary() { return getTimeoutHighlightKey(); }
}
