/*
 * Each setting comes as a value getter paired with an isXOverride query, seven pairs in all: five
 * long values plus the fg config and profile strings.
 */
package unnamed;

/**
 * Read-only view of the flags AgeAdjustedFloatVoltageSettings serves.
 */
public interface FloatVoltageConfig {
    long getApplyMaxValue();

    long getCliffCycleValue();

    long getCliffOffsetValue();

    long getMaxOffsetValue();

    long getStateValue();

    String getFgConfigValue();

    String getProfileValue();

    boolean isApplyMaxOverride();

    boolean isCliffCycleOverride();

    boolean isCliffOffsetOverride();

    boolean isFgConfigOverride();

    boolean isMaxOffsetOverride();

    boolean isProfileOverride();

    boolean isStateOverride();
}
