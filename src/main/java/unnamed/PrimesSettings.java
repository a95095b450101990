/*
 * Read-only boolean switches for client error logging and seven Primes metrics, each with its own
 * getter that takes no arguments.
 */
package unnamed;

/**
 * Read-only view of the flags PrimesConfigImpl serves.
 */
public interface PrimesSettings {
  boolean isClientErrorLoggingEnabled();

  boolean isPrimesBatteryMetricEnabled();

  boolean isPrimesCrashMetricEnabled();

  boolean isPrimesMemoryMetricEnabled();

  boolean isPrimesNetworkMetricEnabled();

  boolean isPrimesPackageMetricEnabled();

  boolean isPrimesTimerMetricEnabled();

  boolean isPrimesTraceMetricEnabled();
}
