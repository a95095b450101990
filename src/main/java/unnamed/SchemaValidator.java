package unnamed;

/**
 * Whether thermal shutdown mode is on: the AdaptiveThermal__shutdown_exp_enabled flag, read anew on
 * every call. The four accessors are the names its callers use (the "ShutdownMode" Impulse hint,
 * the shutdown-mode dialog text, the shutdown-mode state reset and the shutdown-mode report number).
 */
public final class SchemaValidator {
    private SchemaValidator() {
    }

    public static boolean isShutdownModeEnabled() {
        return AdaptiveThermalFlagsHolder.INSTANCE.getFlags().isShutdownExpEnabled();
    }

    public static boolean isEnabled() {
        return isShutdownModeEnabled();
    }

    public static boolean isSupported() {
        return isShutdownModeEnabled();
    }

    public static boolean isValid() {
        return isShutdownModeEnabled();
    }
}
