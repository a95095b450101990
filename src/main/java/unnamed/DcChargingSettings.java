/*
 * Backs DcChargingConfig with six flags registered once when the class loads: a boolean override
 * and a long value for each of dc alarm, dc mode and mdis alarm. Getters read their flag on every
 * call and never combine a value with its override.
 */
package unnamed;

public final class DcChargingSettings implements DcChargingConfig {
    @Deprecated
    public static final ConfigFlag dcAlarmOverride;
    @Deprecated
    public static final ConfigFlag dcAlarmValue;
    @Deprecated
    public static final ConfigFlag dcModeOverride;
    @Deprecated
    public static final ConfigFlag dcModeValue;
    @Deprecated
    public static final ConfigFlag mdisAlarmOverride;
    @Deprecated
    public static final ConfigFlag mdisAlarmValue;

    static {
        // One builder creates all six flags, each named with the DcCharging__ prefix.
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        ConfigFlag booleanFlag = flagBuilder.booleanFlag("DcCharging__dc_alarm_override", false);
        dcAlarmOverride = booleanFlag;
        // Defaults differ per value: dc alarm 4, dc mode 0 and mdis alarm 3. All override switches
        // default to false.
        dcAlarmValue = flagBuilder.longFlag("DcCharging__dc_alarm_value", 4L);
        ConfigFlag booleanFlag2 = flagBuilder.booleanFlag("DcCharging__dc_mode_override", false);
        dcModeOverride = booleanFlag2;
        dcModeValue = flagBuilder.longFlag("DcCharging__dc_mode_value", 0L);
        ConfigFlag booleanFlag3 = flagBuilder.booleanFlag("DcCharging__mdis_alarm_override", false);
        mdisAlarmOverride = booleanFlag3;
        mdisAlarmValue = flagBuilder.longFlag("DcCharging__mdis_alarm_value", 3L);
    }

    @Override // unnamed.DcChargingConfig
    public final long getDcAlarm() {
        // Unboxing relies on longFlag having stored a Long; any other type would throw
        // ClassCastException.
        return ((Long) dcAlarmValue.get()).longValue();
    }

    @Override // unnamed.DcChargingConfig
    public final long getDcMode() {
        return ((Long) dcModeValue.get()).longValue();
    }

    @Override // unnamed.DcChargingConfig
    public final long getMdisAlarm() {
        return ((Long) mdisAlarmValue.get()).longValue();
    }

    @Override // unnamed.DcChargingConfig
    public final boolean isDcAlarmOverride() {
        // Reads only the switch; getDcAlarm is unaffected by it.
        return ((Boolean) dcAlarmOverride.get()).booleanValue();
    }

    @Override // unnamed.DcChargingConfig
    public final boolean isDcModeOverride() {
        return ((Boolean) dcModeOverride.get()).booleanValue();
    }

    @Override // unnamed.DcChargingConfig
    public final boolean isMdisAlarmOverride() {
        return ((Boolean) mdisAlarmOverride.get()).booleanValue();
    }
}
