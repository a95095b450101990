package unnamed;

/**
 * Primes' own switches, read at start by AppInitializer. PrimesFlagsHolderImpl implements it.
 */
public interface PrimesFlagsHolder {
  boolean isEnabled();

  /** Flags of each Primes metric configuration; null where the app sets none. */
  Object eventConfigFlags();

  Object timerConfigFlags();

  Object memoryConfigFlags();

  Object networkConfigFlags();

  Object cpuConfigFlags();

  Object startupConfigFlags();

  long frameRateSamples();

  double frameRateThreshold();
}
