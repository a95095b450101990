/*
 * Holds one shared instance of this ConfigBase subclass, created when the class loads.
 */
package unnamed;

public final class DefaultPowerBrainConfig extends ConfigBase {
  public static final DefaultPowerBrainConfig INSTANCE = new DefaultPowerBrainConfig();
}
