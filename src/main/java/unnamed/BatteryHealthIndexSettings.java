/*
 * Backs BatteryHealthIndexConfig with three override-and-value flag pairs registered once when the
 * class loads: a long mode and two comma-separated number lists. Each getter reads its flag live
 * and returns the string unparsed. This class never splits or validates the lists.
 */
package unnamed;

public final class BatteryHealthIndexSettings implements BatteryHealthIndexConfig {
    @Deprecated
    public static final ConfigFlag lowBoundaryOverride;
    @Deprecated
    public static final ConfigFlag lowBoundaryValue;
    @Deprecated
    public static final ConfigFlag modeOverride;
    @Deprecated
    public static final ConfigFlag modeValue;
    @Deprecated
    public static final ConfigFlag trendPointsOverride;
    @Deprecated
    public static final ConfigFlag trendPointsValue;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        ConfigFlag booleanFlag = flagBuilder.booleanFlag("BatteryHealthIndex__low_boundary_override", false);
        lowBoundaryOverride = booleanFlag;
        // The default is eight values from 4900 down to 4200 in steps of 100.
        lowBoundaryValue = flagBuilder.stringFlag("BatteryHealthIndex__low_boundary_value", "4900,4800,4700,4600,4500,4400,4300,4200");
        ConfigFlag booleanFlag2 = flagBuilder.booleanFlag("BatteryHealthIndex__mode_override", false);
        modeOverride = booleanFlag2;
        // Mode defaults to 0, and every override switch defaults to false.
        modeValue = flagBuilder.longFlag("BatteryHealthIndex__mode_value", 0L);
        ConfigFlag booleanFlag3 = flagBuilder.booleanFlag("BatteryHealthIndex__trend_points_override", false);
        trendPointsOverride = booleanFlag3;
        // The default is eight values from 5000 down to 4300. Position by position, each sits 100
        // above the low-boundary default: for example, 5000 against 4900.
        trendPointsValue = flagBuilder.stringFlag("BatteryHealthIndex__trend_points_value", "5000,4900,4800,4700,4600,4500,4400,4300");
    }

    @Override // unnamed.BatteryHealthIndexConfig
    public final long getMode() {
        // Unboxing relies on longFlag having stored a Long.
        return ((Long) modeValue.get()).longValue();
    }

    @Override // unnamed.BatteryHealthIndexConfig
    public final String getLowBoundary() {
        return (String) lowBoundaryValue.get();
    }

    @Override // unnamed.BatteryHealthIndexConfig
    public final String getTrendPoints() {
        return (String) trendPointsValue.get();
    }

    @Override // unnamed.BatteryHealthIndexConfig
    public final boolean isLowBoundaryOverride() {
        return ((Boolean) lowBoundaryOverride.get()).booleanValue();
    }

    @Override // unnamed.BatteryHealthIndexConfig
    public final boolean isModeOverride() {
        return ((Boolean) modeOverride.get()).booleanValue();
    }

    @Override // unnamed.BatteryHealthIndexConfig
    public final boolean isTrendPointsOverride() {
        return ((Boolean) trendPointsOverride.get()).booleanValue();
    }
}
