package unnamed;

/**
 * Static facade over BatteryEstimatesConfigImpl. Every static accessor reads through INSTANCE, so
 * all callers share one delegate.
 */
public final class BatteryEstimatesConfig implements ConfigProvider.Config {

  /**
   * Shared instance used by the static accessors.
   */
  public static final BatteryEstimatesConfig INSTANCE = new BatteryEstimatesConfig();

  private final ConfigProvider delegate;

  public BatteryEstimatesConfig() {
    // The flags behind this impl are static fields, so every instance of this class reads the same
    // flag objects.
    BatteryEstimatesConfigImpl batteryEstimatesConfigImpl = new BatteryEstimatesConfigImpl();
    delegate = new ConfigProviderImpl(batteryEstimatesConfigImpl);
  }

  /**
   * Each uncommented accessor returns the getConfig() setting of the same name, in the unit that
   * name states.
   */
  public static long getAverageLifeWindowMillis() {
    return INSTANCE.getConfig().getAverageLifeWindowMillis();
  }

  /**
   * The battery event archive length in milliseconds.
   */
  public static long getBatteryEventArchiveLengthMillis() {
    return INSTANCE.getConfig().getBatteryEventArchiveLengthMillis();
  }

  /**
   * The length (duration) of each bucket in milliseconds.
   */
  public static long getBucketDurationMillis() {
    return INSTANCE.getConfig().getBucketDurationMillis();
  }

  public static long getDatabaseCleanupPeriodMillis() {
    return INSTANCE.getConfig().getDatabaseCleanupPeriodMillis();
  }

  public static long getMddGroupLoaderTimeoutMillis() {
    return INSTANCE.getConfig().getMddGroupLoaderTimeoutMillis();
  }

  /**
   * Minimum interval in milliseconds between training personalize model
   */
  public static long getPersonalizeModelTrainingMinimumIntervalMillis() {
    return INSTANCE.getConfig().getPersonalizeModelTrainingMinimumIntervalMillis();
  }

  public static String getFederatedLearningPersonalizeEvalPopulationName() {
    return INSTANCE.getConfig().getFederatedLearningPersonalizeEvalPopulationName();
  }

  public static boolean isAllBatteryLevelLoggingEnabled() {
    return INSTANCE.getConfig().isAllBatteryLevelLoggingEnabled();
  }

  public static boolean isDarwinnEnabled() {
    return INSTANCE.getConfig().isDarwinnEnabled();
  }

  public static boolean isDarwinnLocalFileEnabled() {
    return INSTANCE.getConfig().isDarwinnLocalFileEnabled();
  }

  public static boolean isGaiaTaggingEnabled() {
    return INSTANCE.getConfig().isGaiaTaggingEnabled();
  }

  public static boolean isBroadcastMechanismEnabled() {
    return INSTANCE.getConfig().isBroadcastMechanismEnabled();
  }

  public static boolean isPersonalizeModelEnabled() {
    return INSTANCE.getConfig().isPersonalizeModelEnabled();
  }

  /**
   * If true, enable on-device evaluation of personalized model.
   */
  public static boolean isPersonalizeModelEvalEnabled() {
    return INSTANCE.getConfig().isPersonalizeModelEvalEnabled();
  }

  /**
   * If true, MDD remaining time model is enabled.
   */
  public static boolean isRemainingTimeModelMddEnabled() {
    return INSTANCE.getConfig().isRemainingTimeModelMddEnabled();
  }

  public static boolean isUnifiedRemainingTimeModelEnabled() {
    return INSTANCE.getConfig().isUnifiedRemainingTimeModelEnabled();
  }

  public static boolean isPersonalizeModelContinueTrainingEnabled() {
    return INSTANCE.getConfig().isPersonalizeModelContinueTrainingEnabled();
  }

  /**
   * The cast holds only while delegate is the ConfigProviderImpl built in the constructor and its
   * config implements BatteryEstimatesSettings. Any other type throws ClassCastException here.
   */
  @Override
  public final BatteryEstimatesSettings getConfig() {
    return (BatteryEstimatesSettings) (((ConfigProviderImpl) delegate).config);
  }
}
