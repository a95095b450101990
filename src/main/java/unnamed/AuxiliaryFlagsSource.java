/*
 * Exposes settings as read-only getters of three kinds: boolean Override getters, long Value
 * getters for numeric settings, and plain boolean switches such as the enabled and dryrun flags.
 * Most numeric settings pair an Override getter with a Value getter, and each plain switch except
 * one also has an Override getter. The interface does not say how an Override result and its Value
 * interact; that is left to the implementation and its callers.
 */
package unnamed;

/**
 * Read-only view of the flags BatteryDefenderConfig serves.
 */
public interface AuxiliaryFlagsSource {
    boolean getAcResumeTimeSecsOverride();

    boolean getBdDockRechargeSocStartOverride();

    boolean getBdDockRechargeSocStopOverride();

    boolean getBdDockStateOverride();

    boolean getBdDreamTriggerSocOverride();

    /**
     * A plain switch paired with an Override getter of the same stem, with no long Value getter.
     */
    boolean getBdDwellEnabled();

    boolean getBdDwellEnabledOverride();

    boolean getBdDwellRechargeSocStartOverride();

    boolean getBdDwellRechargeSocStopOverride();

    boolean getBdDwellResumeTimeOverride();

    boolean getBdDwellTriggerSocOverride();

    boolean getBdDwellTriggerTimeOverride();

    /**
     * The only boolean getter with neither an Override partner nor a Value partner.
     */
    boolean getBdFlagsEnabled();

    boolean getBdTempDraintoSocOverride();

    boolean getBdTempDryrun();

    boolean getBdTempDryrunOverride();

    boolean getBdTempEnabled();

    boolean getBdTempEnabledOverride();

    boolean getBdTempFilterEnabled();

    boolean getBdTempFilterEnabledOverride();

    boolean getBdTempRechargeSocOverride();

    boolean getBdTempRechargeVoltageOverride();

    boolean getBdTempResumeAbsTempOverride();

    boolean getBdTempResumeSocOverride();

    boolean getBdTempResumeTempOverride();

    boolean getBdTempResumeTimeOverride();

    /**
     * Numeric settings are read as long, whatever unit their names suggest, such as seconds or a
     * state of charge.
     */
    long getAcResumeTimeSecsValue();

    boolean getBdTempTriggerTempOverride();

    boolean getBdTempTriggerTimeOverride();

    boolean getBdTempTriggerVoltageOverride();

    boolean getBdTrickleCntOverride();

    boolean getBdTrickleCountThresholdOverride();

    boolean getBdTrickleDryrun();

    boolean getBdTrickleDryrunOverride();

    boolean getBdTrickleEnabled();

    boolean getBdTrickleEnabledOverride();

    boolean getBdTrickleRateOverride();

    boolean getBdTrickleResetSecOverride();

    boolean getBdTrickleVersionOverride();

    long getBdDockRechargeSocStartValue();

    long getBdDockRechargeSocStopValue();

    long getBdDockStateValue();

    long getBdDreamTriggerSocValue();

    long getBdDwellRechargeSocStartValue();

    long getBdDwellRechargeSocStopValue();

    long getBdDwellResumeTimeValue();

    long getBdDwellTriggerSocValue();

    long getBdDwellTriggerTimeValue();

    long getBdTempDraintoSocValue();

    long getBdTempRechargeSocValue();

    long getBdTempRechargeVoltageValue();

    long getBdTempResumeAbsTempValue();

    long getBdTempResumeSocValue();

    long getBdTempResumeTempValue();

    long getBdTempResumeTimeValue();

    long getBdTempTriggerTempValue();

    long getBdTempTriggerTimeValue();

    long getBdTempTriggerVoltageValue();

    long getBdTrickleCntValue();

    long getBdTrickleCountThresholdValue();

    long getBdTrickleRateValue();

    /**
     * The only Value getter without a matching Override getter.
     */
    long getBdTrickleRechargeSocValue();

    long getBdTrickleResetSecValue();

    long getBdTrickleVersionValue();
}
