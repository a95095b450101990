package unnamed;

/**
 * No flag in this app names Primes' switch, and every Primes metric flag of the app
 * (PrimesConfigImpl) defaults to off, so Primes stays off.
 */
public final class PrimesFlagsHolderImpl implements PrimesFlagsHolder {
  @Override
  public final boolean isEnabled() {
    return false;
  }

  // No flag of this app configures a Primes metric, and no frames are sampled.
  @Override
  public final Object eventConfigFlags() {
    return null;
  }

  @Override
  public final Object timerConfigFlags() {
    return null;
  }

  @Override
  public final Object memoryConfigFlags() {
    return null;
  }

  @Override
  public final Object networkConfigFlags() {
    return null;
  }

  @Override
  public final Object cpuConfigFlags() {
    return null;
  }

  @Override
  public final Object startupConfigFlags() {
    return null;
  }

  @Override
  public final long frameRateSamples() {
    return 0;
  }

  @Override
  public final double frameRateThreshold() {
    return 0;
  }
}
