/*
 * Exposes the adaptive charging settings as typed flags. A static initializer registers each flag
 * with its default under an "AdaptiveCharging__" key, using one FlagBuilder, and stores most of
 * the results in static fields. The instance accessors required by AdaptiveChargingFlagsSource
 * read those fields. Each accessor calls get() on every call and unboxes the result, so nothing is
 * cached in this class. The fields are assigned once, during class initialization, before any
 * accessor can run.
 */
package unnamed;

public final class AdaptiveChargingFlags implements
    AdaptiveChargingFlagsSource {
  @Deprecated
  public static final ConfigFlag<Boolean> enableForAuto;
  @Deprecated
  public static final ConfigFlag<Boolean> enabled;
  @Deprecated
  public static final ConfigFlag<Long> eveningBeginHour;
  @Deprecated
  public static final ConfigFlag<Long> eveningEndHour;
  @Deprecated
  public static final ConfigFlag<Long> experimentId;
  @Deprecated
  public static final ConfigFlag<Long> morningBeginHour;
  @Deprecated
  public static final ConfigFlag<Long> morningEndHour;
  @Deprecated
  public static final ConfigFlag<Long> relativeTimeMaxHours;
  @Deprecated
  public static final ConfigFlag<Long> relativeTimeMinHours;
  @Deprecated
  public static final ConfigFlag<Boolean> sessionsModelEnabled;
  @Deprecated
  public static final ConfigFlag<Long> v2ModelHalfLifeDays;
  @Deprecated
  public static final ConfigFlag<Long> v2ModelLocalTimeMaxDiffMinutes;
  @Deprecated
  public static final ConfigFlag<Long> v2ModelMinimumSessionDurationSeconds;
  @Deprecated
  public static final ConfigFlag<Double> v2ModelSameAdapterFactor;
  @Deprecated
  public static final ConfigFlag<Double> v2ModelShortSessionFactor;
  @Deprecated
  public static final ConfigFlag<Double> v2ModelWeightThreshold;
  @Deprecated
  public static final ConfigFlag<Double> v2ModelWeightWithAlarm;

  @Override
  public final boolean isEnableForAuto() {
    // booleanValue() throws NullPointerException if get() returns null. The same holds for every
    // unboxing accessor in this class, whether it ends in booleanValue(), longValue() or
    // doubleValue().
    return enableForAuto.get().booleanValue();
  }

  @Override
  public final boolean isEnabled() {
    return enabled.get().booleanValue();
  }

  @Override
  public final long getEveningBeginHour() {
    return eveningBeginHour.get().longValue();
  }

  @Override
  public final long getEveningEndHour() {
    return eveningEndHour.get().longValue();
  }

  @Override
  public final long getExperimentId() {
    return experimentId.get().longValue();
  }

  @Override
  public final long getMorningBeginHour() {
    return morningBeginHour.get().longValue();
  }

  @Override
  public final long getMorningEndHour() {
    return morningEndHour.get().longValue();
  }

  @Override
  public final long getRelativeTimeMaxHours() {
    return relativeTimeMaxHours.get().longValue();
  }

  @Override
  public final long getRelativeTimeMinHours() {
    return relativeTimeMinHours.get().longValue();
  }

  @Override
  public final boolean isSessionsModelEnabled() {
    return sessionsModelEnabled.get().booleanValue();
  }

  @Override
  public final long getV2ModelHalfLifeDays() {
    return v2ModelHalfLifeDays.get().longValue();
  }

  @Override
  public final long getV2ModelLocalTimeMaxDiffMinutes() {
    return v2ModelLocalTimeMaxDiffMinutes.get().longValue();
  }

  @Override
  public final long getV2ModelMinimumSessionDurationSeconds() {
    return v2ModelMinimumSessionDurationSeconds.get().longValue();
  }

  @Override
  public final double getV2ModelSameAdapterFactor() {
    return v2ModelSameAdapterFactor.get().doubleValue();
  }

  @Override
  public final double getV2ModelShortSessionFactor() {
    return v2ModelShortSessionFactor.get().doubleValue();
  }

  @Override
  public final double getV2ModelWeightThreshold() {
    return v2ModelWeightThreshold.get().doubleValue();
  }

  @Override
  public final double getV2ModelWeightWithAlarm() {
    return v2ModelWeightWithAlarm.get().doubleValue();
  }

  static {
    // A single builder creates every flag in this block. Each create call therefore runs on the
    // builder after withDefaults().withOptions() has been applied.
    FlagBuilder builder = (new FlagBuilder()).withDefaults().withOptions();
    enableForAuto = builder.createBoolean("AdaptiveCharging__enable_for_auto", false);
    enabled = builder.createBoolean("AdaptiveCharging__enabled", false);
    // The default begin hour (21) is larger than the default end hour (4). Code comparing these
    // two values cannot assume that begin is at most end.
    eveningBeginHour = builder.createLong("AdaptiveCharging__evening_begin_hour", 21L);
    eveningEndHour = builder.createLong("AdaptiveCharging__evening_end_hour", 4L);
    experimentId = builder.createLong("AdaptiveCharging__experiment_id", 0L);
    // The default morningBeginHour (3) is below the default eveningEndHour (4). Moving either
    // default changes how the two pairs relate.
    morningBeginHour = builder.createLong("AdaptiveCharging__morning_begin_hour", 3L);
    morningEndHour = builder.createLong("AdaptiveCharging__morning_end_hour", 10L);
    // The defaults keep relativeTimeMinHours (5) below relativeTimeMaxHours (10). Changing only
    // one of them can invert the pair, and nothing here checks the order.
    relativeTimeMaxHours = builder.createLong("AdaptiveCharging__relative_time_max_hours", 10L);
    relativeTimeMinHours = builder.createLong("AdaptiveCharging__relative_time_min_hours", 5L);
    sessionsModelEnabled =
        builder.createBoolean("AdaptiveCharging__sessions_model_enabled", false);
    // Registered only; these flags have no accessor here.
    builder.createLong("AdaptiveCharging__unplug_replug_debounce_seconds", 0L);
    builder.createLong("AdaptiveCharging__unplug_replug_disable_seconds", 0L);
    builder.createBoolean("AdaptiveCharging__v1_enabled", false);
    // The v2 defaults are a 14 day half-life, a 90 minute local time difference and a 60 second
    // minimum session. Each unit is the one named in the key.
    v2ModelHalfLifeDays = builder.createLong("AdaptiveCharging__v2_model_half_life_days", 14L);
    v2ModelLocalTimeMaxDiffMinutes =
        builder.createLong("AdaptiveCharging__v2_model_local_time_max_diff_minutes", 90L);
    v2ModelMinimumSessionDurationSeconds =
        builder.createLong("AdaptiveCharging__v2_model_minimum_session_duration_seconds", 60L);
    v2ModelSameAdapterFactor =
        builder.createDouble("AdaptiveCharging__v2_model_same_adapter_factor", 6.0D);
    // The short-session factor defaults to a negative value (-2.0), while the same-adapter factor
    // is positive (6.0). The two defaults have opposite signs.
    v2ModelShortSessionFactor =
        builder.createDouble("AdaptiveCharging__v2_model_short_session_factor", -2.0D);
    // The weight threshold defaults to 7.5 and the weight with alarm to 5.0. Both are doubles, so
    // fractional values are accepted.
    v2ModelWeightThreshold =
        builder.createDouble("AdaptiveCharging__v2_model_weight_threshold", 7.5D);
    v2ModelWeightWithAlarm =
        builder.createDouble("AdaptiveCharging__v2_model_weight_with_alarm", 5.0D);
  }
}
