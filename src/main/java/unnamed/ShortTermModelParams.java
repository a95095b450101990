/*
 * Immutable value object holding the short-term model parameters, each as configured and as chosen
 * for use, together with a validity flag. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

/**
 * Holds the configured and the validated parameters of the short term model.
 */
public final class ShortTermModelParams {
  /** True if the config is valid. */
  public final boolean validConfig;
  /** Config value of timeout of short term model. */
  public final long shortTermModelTimeoutMillis;
  /** Multiplier for computing upper lux bound for short term model curves. */
  public final float shortTermModelUpperLuxMultiplier;
  /** Multiplier for computing lower lux bound for short term model curves. */
  public final float shortTermModelLowerLuxMultiplier;
  /** Timeout of short term model to use. */
  public final long validShortTermModelTimeoutMillis;
  /** Upper lux multiplier to use. */
  public final float validShortTermModelUpperLuxMultiplier;
  /** Lower lux multiplier to use. */
  public final float validShortTermModelLowerLuxMultiplier;

  /**
   * Stores each argument as given. Nothing here checks that the valid* fields agree with
   * validConfig or with the configured values.
   */
  public ShortTermModelParams(
      boolean validConfig,
      long shortTermModelTimeoutMillis,
      float shortTermModelUpperLuxMultiplier,
      float shortTermModelLowerLuxMultiplier,
      long validShortTermModelTimeoutMillis,
      float validShortTermModelUpperLuxMultiplier,
      float validShortTermModelLowerLuxMultiplier) {
    this.validConfig = validConfig;
    this.shortTermModelTimeoutMillis = shortTermModelTimeoutMillis;
    this.shortTermModelUpperLuxMultiplier = shortTermModelUpperLuxMultiplier;
    this.shortTermModelLowerLuxMultiplier = shortTermModelLowerLuxMultiplier;
    this.validShortTermModelTimeoutMillis = validShortTermModelTimeoutMillis;
    this.validShortTermModelUpperLuxMultiplier = validShortTermModelUpperLuxMultiplier;
    this.validShortTermModelLowerLuxMultiplier = validShortTermModelLowerLuxMultiplier;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShortTermModelParams) {
      ShortTermModelParams that = (ShortTermModelParams) o;
      // Float fields are compared by bit pattern, not with ==. So two NaN values count as equal,
      // while 0.0f and -0.0f do not. This keeps equals consistent with hashCode.
      return validConfig == that.validConfig
          && shortTermModelTimeoutMillis == that.shortTermModelTimeoutMillis
          && Float.floatToIntBits(shortTermModelUpperLuxMultiplier)
              == Float.floatToIntBits(that.shortTermModelUpperLuxMultiplier)
          && Float.floatToIntBits(shortTermModelLowerLuxMultiplier)
              == Float.floatToIntBits(that.shortTermModelLowerLuxMultiplier)
          && validShortTermModelTimeoutMillis == that.validShortTermModelTimeoutMillis
          && Float.floatToIntBits(validShortTermModelUpperLuxMultiplier)
              == Float.floatToIntBits(that.validShortTermModelUpperLuxMultiplier)
          && Float.floatToIntBits(validShortTermModelLowerLuxMultiplier)
              == Float.floatToIntBits(that.validShortTermModelLowerLuxMultiplier);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and then multiplied by 1000003. Booleans map to 1231 or 1237, and
    // floats to their bit patterns, just as equals compares them.
    int h = 1000003;
    h ^= validConfig ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into an int by XORing its high half into its low half. For example, 1L << 32
    // folds to 1.
    h ^= (int) (shortTermModelTimeoutMillis ^ (shortTermModelTimeoutMillis >>> 32));
    h *= 1000003;
    h ^= Float.floatToIntBits(shortTermModelUpperLuxMultiplier);
    h *= 1000003;
    h ^= Float.floatToIntBits(shortTermModelLowerLuxMultiplier);
    h *= 1000003;
    h ^= (int) (validShortTermModelTimeoutMillis ^ (validShortTermModelTimeoutMillis >>> 32));
    h *= 1000003;
    h ^= Float.floatToIntBits(validShortTermModelUpperLuxMultiplier);
    h *= 1000003;
    h ^= Float.floatToIntBits(validShortTermModelLowerLuxMultiplier);
    return h;
  }

  @Override
  public String toString() {
    // Prints both the configured and the valid values, so a mismatch between them shows up in
    // logs.
    return "ShortTermModelParams{validConfig=" + validConfig
        + ", shortTermModelTimeoutMillis=" + shortTermModelTimeoutMillis
        + ", shortTermModelUpperLuxMultiplier=" + shortTermModelUpperLuxMultiplier
        + ", shortTermModelLowerLuxMultiplier=" + shortTermModelLowerLuxMultiplier
        + ", validShortTermModelTimeoutMillis=" + validShortTermModelTimeoutMillis
        + ", validShortTermModelUpperLuxMultiplier=" + validShortTermModelUpperLuxMultiplier
        + ", validShortTermModelLowerLuxMultiplier=" + validShortTermModelLowerLuxMultiplier + "}";
  }
}
