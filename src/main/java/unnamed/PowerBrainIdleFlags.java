package unnamed;

/**
 * The power brain flags BatterySaverUtils2 reads for its idle checks. No flag of the app names the
 * force-standby-when-idle switch: it is read under the accessor's name and is on by default, as
 * BatterySaverUtils2 describes force standby as turned off on a non-interactive device.
 */
final class PowerBrainIdleFlags {
    static final PowerBrainIdleFlags instance = new PowerBrainIdleFlags();
    private static final ConfigFlag<Boolean> disableForceStandbyWhenIdle =
            new FlagBuilder().booleanFlag("disableForceStandbyWhenIdle", true);

    private PowerBrainIdleFlags() {
    }

    PowerBrainIdleFlags flags() {
        return this;
    }

    boolean useDeviceIdleMode() {
        return PersonalizeModelConfig.INSTANCE.getConfig().isUseDeviceIdleMode();
    }

    static boolean disableForceStandbyWhenIdle() {
        return disableForceStandbyWhenIdle.get();
    }
}
