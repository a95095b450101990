/*
 * Exposes two stuck-reset flags for Max17201: a boolean override switch and a long retry value.
 * Both are registered once in the static initializer and unboxed by their getters.
 */
package unnamed;

public final class Max17201StuckResetConfigImpl implements Max17201StuckResetConfig {
    private static final FlagHandle retryOverride;
    private static final FlagHandle retryValue;

    static {
        FlagFactory factory = new FlagFactory("phenotypeFlags", null, "", "", false, false, false).allowOverrides().build();
        retryOverride = factory.booleanFlag("Max17201StuckReset__retry_override", false);
        // Defaults to -1, and getRetryValue returns the stored long unchanged; nothing here keeps
        // it non-negative.
        retryValue = factory.longFlag("Max17201StuckReset__retry_value", -1);
    }

    @Override // unnamed.Max17201StuckResetConfig
    public final long getRetryValue() {
        return ((Long) retryValue.get()).longValue();
    }

    @Override // unnamed.Max17201StuckResetConfig
    public final boolean isRetryOverride() {
        // Defaults to false; this flag and the retry value are read independently.
        return ((Boolean) retryOverride.get()).booleanValue();
    }
}
