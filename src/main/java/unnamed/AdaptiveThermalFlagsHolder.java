/*
 * Wraps AdaptiveThermalFlags in a ConfigProviderImpl once, as the INSTANCE singleton. Callers read
 * individual thermal flags through static methods, each going from INSTANCE through getFlags() to
 * the matching AdaptiveThermalFlagsSource accessor. INSTANCE is built during class initialization,
 * so the first use of this class also runs the static initializer of AdaptiveThermalFlags through
 * the constructor.
 */
package unnamed;

public final class AdaptiveThermalFlagsHolder implements
    ConfigProvider.Flags {
  public static final AdaptiveThermalFlagsHolder INSTANCE = new AdaptiveThermalFlagsHolder();
  /** INSTANCE under the name the levers manager reads it by. */
  public static final AdaptiveThermalFlagsHolder instance = INSTANCE;
  /**
   * Always the ConfigProviderImpl created in the constructor. The field is final and assigned only
   * there, which is what the cast in getFlags relies on.
   */
  private final ConfigProvider provider;

  public AdaptiveThermalFlagsHolder() {
    AdaptiveThermalFlags flags = new AdaptiveThermalFlags();
    provider = new ConfigProviderImpl(flags);
  }

  @Override
  public final AdaptiveThermalFlagsSource getFlags() {
    // Reads the config field of the provider, which holds the AdaptiveThermalFlags built in the
    // constructor. The cast to AdaptiveThermalFlagsSource succeeds because that class implements
    // the interface.
    return (AdaptiveThermalFlagsSource) ((ConfigProviderImpl) this.provider).config;
  }

  public static final double getCriticalAppTemperatureThrottleThreshold() {
    return INSTANCE.getFlags().getCriticalAppTemperatureThrottleThreshold();
  }

  public static final double getPreEmergencyTemperatureLowerBound() {
    return INSTANCE.getFlags().getPreEmergencyTemperatureLowerBound();
  }

  public static final double getTemperatureDeltaThreshold() {
    return INSTANCE.getFlags().getTemperatureDeltaThreshold();
  }

  public static final double getTemperatureEmergency() {
    return INSTANCE.getFlags().getTemperatureEmergency();
  }

  public static final double getTemperatureShutdown() {
    return INSTANCE.getFlags().getTemperatureShutdown();
  }

  public static final double getThermalTierElevatedDefinition() {
    return INSTANCE.getFlags().getThermalTierElevatedDefinition();
  }

  public static final double getThermalTierNormalDefinition() {
    return INSTANCE.getFlags().getThermalTierNormalDefinition();
  }

  public static final double getThermalTierWarmDefinition() {
    return INSTANCE.getFlags().getThermalTierWarmDefinition();
  }

  public static final long getTemperatureLoggingSampleCount() {
    return INSTANCE.getFlags().getTemperatureLoggingSampleCount();
  }

  public static final long getThermalDataRetentionThreshold() {
    return INSTANCE.getFlags().getThermalDataRetentionThreshold();
  }

  /** The flags under the name the thermal tier sources read them by. */
  public final AdaptiveThermalFlagsSource getThermalFlags() {
    // Returns the same object as getFlags().
    return getFlags();
  }

  public static final boolean isAdaptiveThermalCameraEnabled() {
    return INSTANCE.getFlags().isAdaptiveThermalCameraEnabled();
  }

  public static final boolean isAdaptiveThermalEnabled() {
    return INSTANCE.getFlags().isAdaptiveThermalEnabled();
  }

  public static final boolean isAdaptiveThermalEnhancementEnabled() {
    return INSTANCE.getFlags().isAdaptiveThermalEnhancementEnabled();
  }

  public static final boolean isAdaptiveThermalLoggingEnabled() {
    return INSTANCE.getFlags().isAdaptiveThermalLoggingEnabled();
  }

  public static final boolean isAlertsActionEnabled() {
    return INSTANCE.getFlags().isAlertsActionEnabled();
  }

  public static final boolean isDynamicHorizonEnabled() {
    return INSTANCE.getFlags().dynamicHorizonEnabled();
  }

  public static final boolean isDynamicPowerbrainEnabled() {
    return INSTANCE.getFlags().dynamicPowerbrainEnabled();
  }

  /**
   * Reads the same dynamic_powerbrain_enabled flag as isDynamicPowerbrainEnabled, so the two
   * methods always agree.
   */
  public static final boolean isPowerbrainEnabled() {
    return isDynamicPowerbrainEnabled();
  }

  public static final boolean isThermalTierAndEventHistoryEnabled() {
    return INSTANCE.getFlags().isThermalTierAndEventHistoryEnabled();
  }
}
