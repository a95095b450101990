package unnamed;

/**
 * Every metric flag defaults to false, so no metric is on unless a flag value turns it on.
 */
public final class PrimesConfigImpl implements PrimesSettings {

  @Deprecated
  public static final ConfigFlag enableClientErrorLogging;
  @Deprecated
  public static final ConfigFlag primesEnableBatteryMetric;
  @Deprecated
  public static final ConfigFlag primesEnableCrashMetric;
  @Deprecated
  public static final ConfigFlag primesEnableMemoryMetric;
  @Deprecated
  public static final ConfigFlag primesEnableNetworkMetric;
  @Deprecated
  public static final ConfigFlag primesEnablePackageMetric;
  @Deprecated
  public static final ConfigFlag primesEnableTimerMetric;
  @Deprecated
  public static final ConfigFlag primesEnableTraceMetric;

  static {
    // All keys share the NudgesPrimesConfiguration__ prefix. Each static final field must be
    // assigned exactly once in this block.
    FlagFactory localFlagFactory = (new FlagFactory())
        .withDefaults()
        .build();

    enableClientErrorLogging = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__enable_client_error_logging", false);
    primesEnableBatteryMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_battery_metric", false);
    primesEnableCrashMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_crash_metric", false);
    primesEnableMemoryMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_memory_metric", false);
    primesEnableNetworkMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_network_metric", false);
    primesEnablePackageMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_package_metric", false);
    primesEnableTimerMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_timer_metric", false);
    primesEnableTraceMetric = localFlagFactory
        .booleanFlag("NudgesPrimesConfiguration__primes_enable_trace_metric", false);
    // Registered only; no field keeps this flag.
    localFlagFactory.doubleFlag("NudgesPrimesConfiguration__primes_trace_sampling_probability",
        0.0D);
  }

  /**
   * If true, enables client error logging
   */
  @Override
  public final boolean isClientErrorLoggingEnabled() {
    // Each getter here unboxes the flag value. A null value throws NullPointerException, and a
    // non-Boolean value throws ClassCastException.
    return (Boolean) enableClientErrorLogging.get();
  }

  /**
   * If true, enables battery metric
   */
  @Override
  public final boolean isPrimesBatteryMetricEnabled() {
    return (Boolean) primesEnableBatteryMetric.get();
  }

  /**
   * If true, enables crash metric
   */
  @Override
  public final boolean isPrimesCrashMetricEnabled() {
    return (Boolean) primesEnableCrashMetric.get();
  }

  /**
   * If true, enables memory metric
   */
  @Override
  public final boolean isPrimesMemoryMetricEnabled() {
    return (Boolean) primesEnableMemoryMetric.get();
  }

  /**
   * If true, enables network metric
   */
  @Override
  public final boolean isPrimesNetworkMetricEnabled() {
    return (Boolean) primesEnableNetworkMetric.get();
  }

  /**
   * If true, enables package metric
   */
  @Override
  public final boolean isPrimesPackageMetricEnabled() {
    return (Boolean) primesEnablePackageMetric.get();
  }

  /**
   * If true, enables timer metric
   */
  @Override
  public final boolean isPrimesTimerMetricEnabled() {
    return (Boolean) primesEnableTimerMetric.get();
  }

  /**
   * If true, enables trace metric
   */
  @Override
  public final boolean isPrimesTraceMetricEnabled() {
    return (Boolean) primesEnableTraceMetric.get();
  }
}
