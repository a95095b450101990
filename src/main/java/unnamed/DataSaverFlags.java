/*
 * Supplies DataSaverConfig from static flags registered once when the class initializes. Each
 * getter reads and casts its flag on every call.
 */
package unnamed;

public final class DataSaverFlags implements DataSaverConfig {
    @Deprecated
    public static final ConfigFlag denylistBatteryLevelThreshold;
    @Deprecated
    public static final ConfigFlag denylistEnabled;
    @Deprecated
    public static final ConfigFlag denylistPackageAllowlist;
    @Deprecated
    public static final ConfigFlag denylistStandbyBucketThreshold;

    @Override
    public final long getDenylistBatteryLevelThreshold() {
        // Default 100; the cast to Long matches the longFlag builder call.
        return ((Long) denylistBatteryLevelThreshold.get()).longValue();
    }

    @Override
    public final long getDenylistStandbyBucketThreshold() {
        return ((Long) denylistStandbyBucketThreshold.get()).longValue();
    }

    @Override
    public final AllowlistFlag getDenylistPackageAllowlist() {
        // The encoded default goes through ListConverter(9), and this getter expects the flag to
        // yield an AllowlistFlag, which it only casts.
        return (AllowlistFlag) denylistPackageAllowlist.get();
    }

    @Override
    public final boolean isDenylistEnabled() {
        return ((Boolean) denylistEnabled.get()).booleanValue();
    }

    static {
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        // Keys use the DataSaverConfiguration__ prefix, not the class name. The denylist starts
        // disabled, with a battery threshold of 100 and a standby bucket threshold of 20.
        denylistEnabled = flagBuilder.booleanFlag("DataSaverConfiguration__data_saver_denylist_enabled", false);
        denylistBatteryLevelThreshold = flagBuilder.longFlag("DataSaverConfiguration__denylist_battery_level_threshold", 100L);
        flagBuilder.booleanFlag("DataSaverConfiguration__denylist_cellular_filter_enabled", false);
        denylistPackageAllowlist = flagBuilder.encodedFlag("DataSaverConfiguration__denylist_package_allowlist", new ListConverter(9), "ChVjb20uZ29vZ2xlLmFuZHJvaWQuZ20KHmNvbS5nb29nbGUuYW5kcm9pZC5hcHBzLnBob3RvcwofY29tLmdvb2dsZS5hbmRyb2lkLmFwcHMucmVzdG9yZQolY29tLmdvb2dsZS5hbmRyb2lkLmFwcHMud29yay5jbG91ZGRwYwomY29tLmdvb2dsZS5hbmRyb2lkLmFwcHMuY2hyb21lY2FzdC5hcHA");
        flagBuilder.booleanFlag("DataSaverConfiguration__denylist_screen_filter_enabled", false);
        denylistStandbyBucketThreshold = flagBuilder.longFlag("DataSaverConfiguration__denylist_standby_bucket_threshold", 20L);
    }
}
