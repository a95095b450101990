/*
 * Declares the BatteryDefender flag set as static ConfigFlag fields and exposes each stored field
 * through a getter that AuxiliaryFlagsSource requires. A static initializer builds every flag
 * once, in alphabetical key order, from a single FlagBuilder, passing a string key and a boolean
 * or long argument. Most settings come as a pair: a boolean flag whose key ends in _override and a
 * long flag whose key ends in _value, plus stand-alone booleans such as the enabled and dry-run
 * switches. Each getter calls b() on its flag when it is called and casts the result, so the class
 * keeps no copy and every instance reads the same static flags.
 */
package unnamed;

public final class BatteryDefenderConfig implements AuxiliaryFlagsSource {
    @Deprecated
    public static final ConfigFlag acResumeTimeSecsOverride;

    /**
     * Long flag paired by key stem with the override above and created with 1800L; the class never
     * consults one of the pair when reading the other.
     */
    @Deprecated
    public static final ConfigFlag acResumeTimeSecsValue;

    /**
     * Created with false, like every override flag here except the temp dry-run and temp enabled
     * ones.
     */
    @Deprecated
    public static final ConfigFlag bdDockRechargeSocStartOverride;

    /**
     * Created with 87L, three below the 90L given to the dock stop value, so the start and stop
     * numbers passed at creation satisfy 87 < 90.
     */
    @Deprecated
    public static final ConfigFlag bdDockRechargeSocStartValue;

    @Deprecated
    public static final ConfigFlag bdDockRechargeSocStopOverride;

    /**
     * Created with 90L; nothing in this class checks it against the start value, so the order
     * between the two rests only on the numbers passed in the static block.
     */
    @Deprecated
    public static final ConfigFlag bdDockRechargeSocStopValue;

    @Deprecated
    public static final ConfigFlag bdDockStateOverride;

    /**
     * Created with 0L, the same number passed for the dream trigger value and for both trickle
     * count values.
     */
    @Deprecated
    public static final ConfigFlag bdDockStateValue;

    @Deprecated
    public static final ConfigFlag bdDreamTriggerSocOverride;

    @Deprecated
    public static final ConfigFlag bdDreamTriggerSocValue;

    /**
     * Stand-alone enable switch created with true, while its override partner below is created
     * with false.
     */
    @Deprecated
    public static final ConfigFlag bdDwellEnabled;

    @Deprecated
    public static final ConfigFlag bdDwellEnabledOverride;

    /**
     * Shares its key stem with bdDwellRechargeSocStartValue, but the getters read the two
     * independently.
     */
    @Deprecated
    public static final ConfigFlag bdDwellRechargeSocStartOverride;

    /**
     * Created with 70L, ten below the 80L of the dwell stop value, compared with a gap of three
     * (87 to 90) for the dock pair.
     */
    @Deprecated
    public static final ConfigFlag bdDwellRechargeSocStartValue;

    @Deprecated
    public static final ConfigFlag bdDwellRechargeSocStopOverride;

    @Deprecated
    public static final ConfigFlag bdDwellRechargeSocStopValue;

    @Deprecated
    public static final ConfigFlag bdDwellResumeTimeOverride;

    /**
     * Created with 300L, the same number the trickle reset value is given.
     */
    @Deprecated
    public static final ConfigFlag bdDwellResumeTimeValue;

    @Deprecated
    public static final ConfigFlag bdDwellTriggerSocOverride;

    /**
     * Created with 100L, the largest of the soc-named values in this class.
     */
    @Deprecated
    public static final ConfigFlag bdDwellTriggerSocValue;

    @Deprecated
    public static final ConfigFlag bdDwellTriggerTimeOverride;

    /**
     * Created with 345600L, the largest long passed for any flag here apart from the two voltage
     * values.
     */
    @Deprecated
    public static final ConfigFlag bdDwellTriggerTimeValue;

    /**
     * The only boolean with neither an _override nor a _value partner; created with false.
     */
    @Deprecated
    public static final ConfigFlag bdFlagsEnabled;

    @Deprecated
    public static final ConfigFlag bdTempDraintoSocOverride;

    @Deprecated
    public static final ConfigFlag bdTempDraintoSocValue;

    /**
     * Created with true, and so is its override partner below, whereas both trickle dry-run flags
     * are created with false.
     */
    @Deprecated
    public static final ConfigFlag bdTempDryrun;

    @Deprecated
    public static final ConfigFlag bdTempDryrunOverride;

    /**
     * Created with true, and its override partner below is too; these two temp overrides are the
     * ones that break the false pattern of the other overrides.
     */
    @Deprecated
    public static final ConfigFlag bdTempEnabled;

    @Deprecated
    public static final ConfigFlag bdTempEnabledOverride;

    /**
     * Both this flag and its override are created with false.
     */
    @Deprecated
    public static final ConfigFlag bdTempFilterEnabled;

    @Deprecated
    public static final ConfigFlag bdTempFilterEnabledOverride;

    @Deprecated
    public static final ConfigFlag bdTempRechargeSocOverride;

    /**
     * Created with 79L, one below the 80L given to the temp drain-to value.
     */
    @Deprecated
    public static final ConfigFlag bdTempRechargeSocValue;

    @Deprecated
    public static final ConfigFlag bdTempRechargeVoltageOverride;

    /**
     * Created with 4250000L, which is 20000 below the 4270000L passed for the temp trigger voltage
     * value.
     */
    @Deprecated
    public static final ConfigFlag bdTempRechargeVoltageValue;

    @Deprecated
    public static final ConfigFlag bdTempResumeAbsTempOverride;

    /**
     * Created with 280L, ten below the 290L of the temp resume value and 70 below the 350L trigger
     * value.
     */
    @Deprecated
    public static final ConfigFlag bdTempResumeAbsTempValue;

    @Deprecated
    public static final ConfigFlag bdTempResumeSocOverride;

    /**
     * Created with 50L, the smallest nonzero soc-named value in the class.
     */
    @Deprecated
    public static final ConfigFlag bdTempResumeSocValue;

    @Deprecated
    public static final ConfigFlag bdTempResumeTempOverride;

    @Deprecated
    public static final ConfigFlag bdTempResumeTempValue;

    @Deprecated
    public static final ConfigFlag bdTempResumeTimeOverride;

    /**
     * Created with 14400L, which is 7200 less than the 21600L of the temp trigger time value.
     */
    @Deprecated
    public static final ConfigFlag bdTempResumeTimeValue;

    @Deprecated
    public static final ConfigFlag bdTempTriggerTempOverride;

    /**
     * Created with 350L, so the trigger number passed at creation exceeds the resume number (290L)
     * by 60.
     */
    @Deprecated
    public static final ConfigFlag bdTempTriggerTempValue;

    @Deprecated
    public static final ConfigFlag bdTempTriggerTimeOverride;

    @Deprecated
    public static final ConfigFlag bdTempTriggerTimeValue;

    @Deprecated
    public static final ConfigFlag bdTempTriggerVoltageOverride;

    @Deprecated
    public static final ConfigFlag bdTempTriggerVoltageValue;

    @Deprecated
    public static final ConfigFlag bdTrickleCntOverride;

    /**
     * Created with 0L, as is the count threshold value below.
     */
    @Deprecated
    public static final ConfigFlag bdTrickleCntValue;

    @Deprecated
    public static final ConfigFlag bdTrickleCountThresholdOverride;

    @Deprecated
    public static final ConfigFlag bdTrickleCountThresholdValue;

    /**
     * Created with false, as is its override below.
     */
    @Deprecated
    public static final ConfigFlag bdTrickleDryrun;

    @Deprecated
    public static final ConfigFlag bdTrickleDryrunOverride;

    /**
     * Created with true, while its override is created with false.
     */
    @Deprecated
    public static final ConfigFlag bdTrickleEnabled;

    @Deprecated
    public static final ConfigFlag bdTrickleEnabledOverride;

    @Deprecated
    public static final ConfigFlag bdTrickleRateOverride;

    @Deprecated
    public static final ConfigFlag bdTrickleRateValue;

    /**
     * The only value flag with no override partner; created with 80L, matching the dwell stop and
     * temp drain-to values.
     */
    @Deprecated
    public static final ConfigFlag bdTrickleRechargeSocValue;

    @Deprecated
    public static final ConfigFlag bdTrickleResetSecOverride;

    @Deprecated
    public static final ConfigFlag bdTrickleResetSecValue;

    @Deprecated
    public static final ConfigFlag bdTrickleVersionOverride;

    @Deprecated
    public static final ConfigFlag bdTrickleVersionValue;

    static {
        // One FlagBuilder, the result of the chained c() and a() calls, is shared by every flag
        // created below; each key is the BatteryDefender__ prefix plus the snake_case form of the
        // field name.
        FlagBuilder builder = new FlagBuilder().c().a();
        // Each o() call here passes a boolean and each m() call a long, lining up with the Boolean
        // and Long casts in the getters; every static final field must be assigned exactly once in
        // this block or the class does not compile.
        acResumeTimeSecsOverride = builder.o("BatteryDefender__ac_resume_time_secs_override", false);
        acResumeTimeSecsValue = builder.m("BatteryDefender__ac_resume_time_secs_value", 1800L);
        bdDockRechargeSocStartOverride = builder.o("BatteryDefender__bd_dock_recharge_soc_start_override", false);
        bdDockRechargeSocStartValue = builder.m("BatteryDefender__bd_dock_recharge_soc_start_value", 87L);
        bdDockRechargeSocStopOverride = builder.o("BatteryDefender__bd_dock_recharge_soc_stop_override", false);
        bdDockRechargeSocStopValue = builder.m("BatteryDefender__bd_dock_recharge_soc_stop_value", 90L);
        bdDockStateOverride = builder.o("BatteryDefender__bd_dock_state_override", false);
        bdDockStateValue = builder.m("BatteryDefender__bd_dock_state_value", 0L);
        bdDreamTriggerSocOverride = builder.o("BatteryDefender__bd_dream_trigger_soc_override", false);
        bdDreamTriggerSocValue = builder.m("BatteryDefender__bd_dream_trigger_soc_value", 0L);
        bdDwellEnabled = builder.o("BatteryDefender__bd_dwell_enabled", true);
        bdDwellEnabledOverride = builder.o("BatteryDefender__bd_dwell_enabled_override", false);
        bdDwellRechargeSocStartOverride = builder.o("BatteryDefender__bd_dwell_recharge_soc_start_override", false);
        bdDwellRechargeSocStartValue = builder.m("BatteryDefender__bd_dwell_recharge_soc_start_value", 70L);
        bdDwellRechargeSocStopOverride = builder.o("BatteryDefender__bd_dwell_recharge_soc_stop_override", false);
        bdDwellRechargeSocStopValue = builder.m("BatteryDefender__bd_dwell_recharge_soc_stop_value", 80L);
        bdDwellResumeTimeOverride = builder.o("BatteryDefender__bd_dwell_resume_time_override", false);
        bdDwellResumeTimeValue = builder.m("BatteryDefender__bd_dwell_resume_time_value", 300L);
        bdDwellTriggerSocOverride = builder.o("BatteryDefender__bd_dwell_trigger_soc_override", false);
        bdDwellTriggerSocValue = builder.m("BatteryDefender__bd_dwell_trigger_soc_value", 100L);
        bdDwellTriggerTimeOverride = builder.o("BatteryDefender__bd_dwell_trigger_time_override", false);
        bdDwellTriggerTimeValue = builder.m("BatteryDefender__bd_dwell_trigger_time_value", 345600L);
        bdFlagsEnabled = builder.o("BatteryDefender__bd_flags_enabled", false);
        bdTempDraintoSocOverride = builder.o("BatteryDefender__bd_temp_drainto_soc_override", false);
        bdTempDraintoSocValue = builder.m("BatteryDefender__bd_temp_drainto_soc_value", 80L);
        bdTempDryrun = builder.o("BatteryDefender__bd_temp_dryrun", true);
        bdTempDryrunOverride = builder.o("BatteryDefender__bd_temp_dryrun_override", true);
        bdTempEnabled = builder.o("BatteryDefender__bd_temp_enabled", true);
        bdTempEnabledOverride = builder.o("BatteryDefender__bd_temp_enabled_override", true);
        bdTempFilterEnabled = builder.o("BatteryDefender__bd_temp_filter_enabled", false);
        bdTempFilterEnabledOverride = builder.o("BatteryDefender__bd_temp_filter_enabled_override", false);
        bdTempRechargeSocOverride = builder.o("BatteryDefender__bd_temp_recharge_soc_override", false);
        bdTempRechargeSocValue = builder.m("BatteryDefender__bd_temp_recharge_soc_value", 79L);
        bdTempRechargeVoltageOverride = builder.o("BatteryDefender__bd_temp_recharge_voltage_override", false);
        bdTempRechargeVoltageValue = builder.m("BatteryDefender__bd_temp_recharge_voltage_value", 4250000L);
        bdTempResumeAbsTempOverride = builder.o("BatteryDefender__bd_temp_resume_abs_temp_override", false);
        bdTempResumeAbsTempValue = builder.m("BatteryDefender__bd_temp_resume_abs_temp_value", 280L);
        bdTempResumeSocOverride = builder.o("BatteryDefender__bd_temp_resume_soc_override", false);
        bdTempResumeSocValue = builder.m("BatteryDefender__bd_temp_resume_soc_value", 50L);
        bdTempResumeTempOverride = builder.o("BatteryDefender__bd_temp_resume_temp_override", false);
        bdTempResumeTempValue = builder.m("BatteryDefender__bd_temp_resume_temp_value", 290L);
        bdTempResumeTimeOverride = builder.o("BatteryDefender__bd_temp_resume_time_override", false);
        bdTempResumeTimeValue = builder.m("BatteryDefender__bd_temp_resume_time_value", 14400L);
        bdTempTriggerTempOverride = builder.o("BatteryDefender__bd_temp_trigger_temp_override", false);
        bdTempTriggerTempValue = builder.m("BatteryDefender__bd_temp_trigger_temp_value", 350L);
        bdTempTriggerTimeOverride = builder.o("BatteryDefender__bd_temp_trigger_time_override", false);
        bdTempTriggerTimeValue = builder.m("BatteryDefender__bd_temp_trigger_time_value", 21600L);
        bdTempTriggerVoltageOverride = builder.o("BatteryDefender__bd_temp_trigger_voltage_override", false);
        bdTempTriggerVoltageValue = builder.m("BatteryDefender__bd_temp_trigger_voltage_value", 4270000L);
        bdTrickleCntOverride = builder.o("BatteryDefender__bd_trickle_cnt_override", false);
        bdTrickleCntValue = builder.m("BatteryDefender__bd_trickle_cnt_value", 0L);
        bdTrickleCountThresholdOverride = builder.o("BatteryDefender__bd_trickle_count_threshold_override", false);
        bdTrickleCountThresholdValue = builder.m("BatteryDefender__bd_trickle_count_threshold_value", 0L);
        bdTrickleDryrun = builder.o("BatteryDefender__bd_trickle_dryrun", false);
        bdTrickleDryrunOverride = builder.o("BatteryDefender__bd_trickle_dryrun_override", false);
        bdTrickleEnabled = builder.o("BatteryDefender__bd_trickle_enabled", true);
        bdTrickleEnabledOverride = builder.o("BatteryDefender__bd_trickle_enabled_override", false);
        bdTrickleRateOverride = builder.o("BatteryDefender__bd_trickle_rate_override", false);
        bdTrickleRateValue = builder.m("BatteryDefender__bd_trickle_rate_value", 6L);
        bdTrickleRechargeSocValue = builder.m("BatteryDefender__bd_trickle_recharge_soc_value", 80L);
        bdTrickleResetSecOverride = builder.o("BatteryDefender__bd_trickle_reset_sec_override", false);
        bdTrickleResetSecValue = builder.m("BatteryDefender__bd_trickle_reset_sec_value", 300L);
        bdTrickleVersionOverride = builder.o("BatteryDefender__bd_trickle_version_override", false);
        bdTrickleVersionValue = builder.m("BatteryDefender__bd_trickle_version_value", 2L);
        builder.o("BatteryDefender__dc_mode_override", false);
        builder.m("BatteryDefender__dc_mode_value", 0L);
    }

    /**
     * Casts b()'s result to Boolean and unboxes it, so a null result throws NullPointerException
     * and a non-Boolean one throws ClassCastException; each boolean getter below works the same
     * way.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getAcResumeTimeSecsOverride() {
        return (Boolean) acResumeTimeSecsOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDockRechargeSocStartOverride() {
        return (Boolean) bdDockRechargeSocStartOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDockRechargeSocStopOverride() {
        return (Boolean) bdDockRechargeSocStopOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDockStateOverride() {
        return (Boolean) bdDockStateOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDreamTriggerSocOverride() {
        return (Boolean) bdDreamTriggerSocOverride.b();
    }

    /**
     * Reads only the stand-alone enable flag; the class never combines it with
     * bdDwellEnabledOverride, so any precedence between the two is left to the caller.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellEnabled() {
        return (Boolean) bdDwellEnabled.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellEnabledOverride() {
        return (Boolean) bdDwellEnabledOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellRechargeSocStartOverride() {
        return (Boolean) bdDwellRechargeSocStartOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellRechargeSocStopOverride() {
        return (Boolean) bdDwellRechargeSocStopOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellResumeTimeOverride() {
        return (Boolean) bdDwellResumeTimeOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellTriggerSocOverride() {
        return (Boolean) bdDwellTriggerSocOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdDwellTriggerTimeOverride() {
        return (Boolean) bdDwellTriggerTimeOverride.b();
    }

    /**
     * Reads the one boolean flag that has no partner flag in this class.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdFlagsEnabled() {
        return (Boolean) bdFlagsEnabled.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempDraintoSocOverride() {
        return (Boolean) bdTempDraintoSocOverride.b();
    }

    /**
     * Returns the dry-run flag itself, not its override, which getBdTempDryrunOverride reads
     * separately.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempDryrun() {
        return (Boolean) bdTempDryrun.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempDryrunOverride() {
        return (Boolean) bdTempDryrunOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempEnabled() {
        return (Boolean) bdTempEnabled.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempEnabledOverride() {
        // Reads one of the two override flags created with true rather than false.
        return (Boolean) bdTempEnabledOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempFilterEnabled() {
        return (Boolean) bdTempFilterEnabled.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempFilterEnabledOverride() {
        return (Boolean) bdTempFilterEnabledOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempRechargeSocOverride() {
        return (Boolean) bdTempRechargeSocOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempRechargeVoltageOverride() {
        return (Boolean) bdTempRechargeVoltageOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempResumeAbsTempOverride() {
        return (Boolean) bdTempResumeAbsTempOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempResumeSocOverride() {
        return (Boolean) bdTempResumeSocOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempResumeTempOverride() {
        return (Boolean) bdTempResumeTempOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempResumeTimeOverride() {
        return (Boolean) bdTempResumeTimeOverride.b();
    }

    /**
     * The one long getter placed among the boolean ones; the same rule holds with Long: null
     * throws NullPointerException on unboxing and any other type throws ClassCastException.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final long getAcResumeTimeSecsValue() {
        return (Long) acResumeTimeSecsValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempTriggerTempOverride() {
        return (Boolean) bdTempTriggerTempOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempTriggerTimeOverride() {
        return (Boolean) bdTempTriggerTimeOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTempTriggerVoltageOverride() {
        return (Boolean) bdTempTriggerVoltageOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleCntOverride() {
        return (Boolean) bdTrickleCntOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleCountThresholdOverride() {
        return (Boolean) bdTrickleCountThresholdOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleDryrun() {
        return (Boolean) bdTrickleDryrun.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleDryrunOverride() {
        return (Boolean) bdTrickleDryrunOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleEnabled() {
        return (Boolean) bdTrickleEnabled.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleEnabledOverride() {
        return (Boolean) bdTrickleEnabledOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleRateOverride() {
        return (Boolean) bdTrickleRateOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleResetSecOverride() {
        return (Boolean) bdTrickleResetSecOverride.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final boolean getBdTrickleVersionOverride() {
        return (Boolean) bdTrickleVersionOverride.b();
    }

    /**
     * From here to the end each getter returns long by casting b()'s result to Long, under the
     * same null and type rules as getAcResumeTimeSecsValue.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDockRechargeSocStartValue() {
        return (Long) bdDockRechargeSocStartValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDockRechargeSocStopValue() {
        // Reads the dock stop value created with 90L; no check here relates it to the start value
        // from getBdDockRechargeSocStartValue.
        return (Long) bdDockRechargeSocStopValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDockStateValue() {
        return (Long) bdDockStateValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDreamTriggerSocValue() {
        return (Long) bdDreamTriggerSocValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDwellRechargeSocStartValue() {
        return (Long) bdDwellRechargeSocStartValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDwellRechargeSocStopValue() {
        return (Long) bdDwellRechargeSocStopValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDwellResumeTimeValue() {
        return (Long) bdDwellResumeTimeValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDwellTriggerSocValue() {
        return (Long) bdDwellTriggerSocValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdDwellTriggerTimeValue() {
        return (Long) bdDwellTriggerTimeValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempDraintoSocValue() {
        return (Long) bdTempDraintoSocValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempRechargeSocValue() {
        return (Long) bdTempRechargeSocValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempRechargeVoltageValue() {
        return (Long) bdTempRechargeVoltageValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempResumeAbsTempValue() {
        return (Long) bdTempResumeAbsTempValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempResumeSocValue() {
        return (Long) bdTempResumeSocValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempResumeTempValue() {
        return (Long) bdTempResumeTempValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempResumeTimeValue() {
        return (Long) bdTempResumeTimeValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempTriggerTempValue() {
        return (Long) bdTempTriggerTempValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempTriggerTimeValue() {
        // Reads the flag created with 21600L, the larger of the two temp time values (the resume
        // time is 14400L).
        return (Long) bdTempTriggerTimeValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTempTriggerVoltageValue() {
        return (Long) bdTempTriggerVoltageValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTrickleCntValue() {
        return (Long) bdTrickleCntValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTrickleCountThresholdValue() {
        return (Long) bdTrickleCountThresholdValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTrickleRateValue() {
        return (Long) bdTrickleRateValue.b();
    }

    /**
     * Has no boolean override counterpart among the getters, unlike the other _value getters in
     * the class.
     */
    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTrickleRechargeSocValue() {
        return (Long) bdTrickleRechargeSocValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTrickleResetSecValue() {
        return (Long) bdTrickleResetSecValue.b();
    }

    @Override // unnamed.AuxiliaryFlagsSource
    public final long getBdTrickleVersionValue() {
        return (Long) bdTrickleVersionValue.b();
    }
}
