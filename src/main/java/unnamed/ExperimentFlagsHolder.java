package unnamed;

/**
 * INSTANCE is an eager singleton over an AnomalyDetectionFlagsImpl. The static accessors always
 * read through INSTANCE and never through instances built with the public constructor.
 */
public final class ExperimentFlagsHolder implements
    ConfigProvider.Flags {
  public static final ExperimentFlagsHolder INSTANCE = new ExperimentFlagsHolder();
  private final ConfigProvider provider;

  public ExperimentFlagsHolder() {
    AnomalyDetectionFlagsImpl flags = new AnomalyDetectionFlagsImpl();
    provider = new ConfigProviderImpl(flags);
  }

  @Override
  public final ExperimentFlags getFlags() {
    // The provider is always a ConfigProviderImpl. The second cast holds only if the object stored
    // in the constructor implements ExperimentFlags; otherwise the first call throws
    // ClassCastException.
    return (ExperimentFlags) ((ConfigProviderImpl) this.provider).config;
  }

  /**
   * Only some ExperimentFlags accessors are exposed statically, and the rest are reached through
   * INSTANCE.getFlags(). Each call re-reads the value.
   */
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
    return (AnomalyDetectionConfiguration) ((ConfigProviderImpl) this.provider).config;
  }

  public final AnomalyDetectionConfiguration flags() {
    return getExperimentFlags();
  }

  public static final boolean isMittdEnabled() {
    return INSTANCE.getExperimentFlags().getCheckMittdEnabled();
  }

  public static final boolean isReportLoggingEnabled() {
    return INSTANCE.getExperimentFlags().getClearcutLoggingEnabled();
  }

  /** A notification click may write the setting itself (behavior 3). */
  public static final boolean isDirectSettingsChangeEnabled() {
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
    return INSTANCE.getExperimentFlags().getDataRetentionThreshold();
  }

  /** Whether a met MITTD condition keeps anomaly notifications from being posted. */
  public static final boolean honorOptOut() {
    return INSTANCE.getExperimentFlags().getCheckMittdEnabled();
  }
}
