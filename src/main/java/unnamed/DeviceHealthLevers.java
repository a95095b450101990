/*
 * Shared entry point to the device-health lever settings. One instance wraps
 * DeviceHealthLeversFlags in a ConfigProviderImpl, and six static getters forward settings through
 * it, so the first call to any of them initializes the class and builds the flags.
 */
package unnamed;

public final class DeviceHealthLevers implements ConfigProvider.Config<DeviceHealthLeversConfig> {
    /**
     * Must stay declared before instance, which copies it during class initialization. Static
     * fields initialize in textual order, so moving this below would leave instance null.
     */
    public static final DeviceHealthLevers INSTANCE = new DeviceHealthLevers();
    /** INSTANCE under the name the levers manager reads it by. */
    public static final DeviceHealthLevers instance = INSTANCE;
    
    private final ConfigProvider provider;
    
    public DeviceHealthLevers() {
        DeviceHealthLeversFlags flags = new DeviceHealthLeversFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    public static long getMaintenanceWindowLeverMaxThrottleDuration() {
        return INSTANCE.getConfig().getMaintenanceWindowLeverMaxThrottleDuration();
    }
    
    public static AllowlistFlag getNetworkDenylistPackagePrefixAllowlist() {
        return INSTANCE.getConfig().getNetworkDenylistPackagePrefixAllowlist();
    }
    
    public static boolean isLoggingEnabled() {
        return INSTANCE.getConfig().isLoggingEnabled();
    }
    
    public static boolean isDynamicPowerbrainLeverEnabled() {
        return INSTANCE.getConfig().isDynamicPowerbrainLeverEnabled();
    }
    
    public static boolean isMaintenanceWindowEnabled() {
        return INSTANCE.getConfig().isMaintenanceWindowEnabled();
    }
    
    public static boolean isNetworkDenylistLeverEnabled() {
        return INSTANCE.getConfig().isNetworkDenylistLeverEnabled();
    }
    
    @Override
    public final DeviceHealthLeversConfig getConfig() {
        return (DeviceHealthLeversConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
