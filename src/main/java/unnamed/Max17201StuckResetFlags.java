/*
 * Backs Max17201StuckResetConfig with two static flags read on each call.
 */
package unnamed;

public final class Max17201StuckResetFlags implements Max17201StuckResetConfig {
    @Deprecated
    public static final ConfigFlag retryOverride;
    @Deprecated
    public static final ConfigFlag retryValue;

    @Override
    public final long getRetryValue() {
        return ((Long) retryValue.get()).longValue();
    }

    @Override
    public final boolean isRetryOverride() {
        return ((Boolean) retryOverride.get()).booleanValue();
    }

    static {
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        // The override defaults to false and the retry value to -1, the only negative default
        // among these flag classes.
        retryOverride = flagBuilder.booleanFlag("Max17201StuckReset__retry_override", false);
        retryValue = flagBuilder.longFlag("Max17201StuckReset__retry_value", -1L);
    }
}
