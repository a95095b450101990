/*
 * Defines the AdaptiveCharging flag group: six long flags for hour bounds and unplug/replug second
 * counts, plus one boolean. All of them are built once in the static block from a shared
 * FlagDefinitionFactory. The getters read the static definitions, so every instance returns the
 * same values.
 */
package unnamed;

public final class AdaptiveChargingFlagsImpl implements AdaptiveChargingConfig {
  public static final FlagDefinition eveningBeginHour;
  public static final FlagDefinition eveningEndHour;
  public static final FlagDefinition morningBeginHour;
  public static final FlagDefinition morningEndHour;
  public static final FlagDefinition unplugReplugDebounceSeconds;
  public static final FlagDefinition unplugReplugDisableSeconds;
  public static final FlagDefinition v1Enabled;

  static {
    FlagDefinitionFactory flagDefinitionFactory = new FlagDefinitionFactory();
    // With the defaults, the evening begin hour (21) is larger than the evening end hour (4), so
    // begin < end does not hold for this pair. The morning pair runs from 3 to 10, and its begin
    // (3) comes before the evening end (4).
    eveningBeginHour = flagDefinitionFactory.newLongFlag("AdaptiveCharging__evening_begin_hour", 21L);
    eveningEndHour = flagDefinitionFactory.newLongFlag("AdaptiveCharging__evening_end_hour", 4L);
    morningBeginHour = flagDefinitionFactory.newLongFlag("AdaptiveCharging__morning_begin_hour", 3L);
    morningEndHour = flagDefinitionFactory.newLongFlag("AdaptiveCharging__morning_end_hour", 10L);
    // Both unplug/replug second counts, debounce and disable, default to 0L.
    unplugReplugDebounceSeconds = flagDefinitionFactory.newLongFlag("AdaptiveCharging__unplug_replug_debounce_seconds", 0L);
    unplugReplugDisableSeconds = flagDefinitionFactory.newLongFlag("AdaptiveCharging__unplug_replug_disable_seconds", 0L);
    // The only boolean in this group, with a default of false. v1Enabled() reads it back as a
    // Boolean.
    v1Enabled = flagDefinitionFactory.newBooleanFlag("AdaptiveCharging__v1_enabled", false);
  }


  @Override
  public final long eveningBeginHour() {
    return ((Long)eveningBeginHour.get()).longValue();
  }

  @Override
  public final long eveningEndHour() {
    return ((Long)eveningEndHour.get()).longValue();
  }

  @Override
  public final long morningBeginHour() {
    return ((Long)morningBeginHour.get()).longValue();
  }

  @Override
  public final long morningEndHour() {
    return ((Long)morningEndHour.get()).longValue();
  }

  @Override
  public final long unplugReplugDebounceSeconds() {
    return ((Long)unplugReplugDebounceSeconds.get()).longValue();
  }

  @Override
  public final long unplugReplugDisableSeconds() {
    return ((Long)unplugReplugDisableSeconds.get()).longValue();
  }

  @Override
  public final boolean v1Enabled() {
    return ((Boolean)v1Enabled.get()).booleanValue();
  }
}
