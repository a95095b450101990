package unnamed;

/**
 * The min-mode job's flags: how often the job checks, and the oldest Maps version that supports min
 * mode. The source names neither flag nor default: the names and defaults (a daily check, any
 * installed Maps version) are plain choices.
 */
public final class MinModeFlags implements ConfigProvider.Config<MinModeFlags> {
    private static final ConfigFlag checkIntervalMillis;
    private static final ConfigFlag minimumMapsVersionCode;
    public static final MinModeFlags INSTANCE;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        checkIntervalMillis = flagBuilder.longFlag("MinMode__check_interval_millis", 86400000L);
        minimumMapsVersionCode = flagBuilder.longFlag("MinMode__minimum_maps_version_code", 0L);
        INSTANCE = new MinModeFlags();
    }

    @Override
    public final MinModeFlags getConfig() {
        return this;
    }

    public final long checkIntervalMillis() {
        return ((Long) checkIntervalMillis.get()).longValue();
    }

    public final long minimumMapsVersionCode() {
        return ((Long) minimumMapsVersionCode.get()).longValue();
    }
}
