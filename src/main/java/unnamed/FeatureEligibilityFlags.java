/*
 * Reads five static flags, built once at class initialization, and exposes them through
 * FeatureEligibilityConfig; each call re-reads its flag.
 */
package unnamed;

/**
 * Flag-backed FeatureEligibilityConfig. The service and MDD switches default to true.
 */
public final class FeatureEligibilityFlags implements FeatureEligibilityConfig {
    @Deprecated
    public static final ConfigFlag enableFeatureEligibilityService;
    @Deprecated
    public static final ConfigFlag enableFeatureEligibilityLogging;
    @Deprecated
    public static final ConfigFlag enableLocalFileOverride;
    @Deprecated
    public static final ConfigFlag enableMddConfig;
    @Deprecated
    public static final ConfigFlag manifestConfig;

    @Override
    public final Object getManifestConfig() {
        // Returned as Object with no cast, so callers must cast it to whatever ListConverter(11)
        // yields for the encoded manifest flag.
        return manifestConfig.get();
    }

    @Override
    public final boolean isFeatureEligibilityServiceEnabled() {
        return ((Boolean) enableFeatureEligibilityService.get()).booleanValue();
    }

    @Override
    public final boolean isLoggingEnabled() {
        // Logging and local file override both default to false.
        return ((Boolean) enableFeatureEligibilityLogging.get()).booleanValue();
    }

    @Override
    public final boolean isLocalFileOverrideEnabled() {
        return ((Boolean) enableLocalFileOverride.get()).booleanValue();
    }

    @Override
    public final boolean isMddConfigEnabled() {
        return ((Boolean) enableMddConfig.get()).booleanValue();
    }

    static {
        // All keys share the FeatureEligibility__ prefix. The manifest default is an encoded
        // string handed to ListConverter(11) rather than a plain value.
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        enableFeatureEligibilityService = flagBuilder.booleanFlag("FeatureEligibility__enable_feature_eligibility_service", true);
        enableFeatureEligibilityLogging = flagBuilder.booleanFlag("FeatureEligibility__enable_feature_eligibility_logging", false);
        enableLocalFileOverride = flagBuilder.booleanFlag("FeatureEligibility__enable_local_file_override", false);
        enableMddConfig = flagBuilder.booleanFlag("FeatureEligibility__enable_mdd_config", true);
        manifestConfig = flagBuilder.encodedFlag("FeatureEligibility__feature_eligibility_manifest_config", new ListConverter(11), "Co4CEosCChtmZWF0dXJlLWVsaWdpYmlsaXR5LXNlcnZpY2USuAESdmh0dHBzOi8vZWRnZWRsLm1lLmd2dDEuY29tL2VkZ2VkbC9tZGktc2VydmluZy90dXJiby1mZWF0dXJlLWVsaWdpYmlsaXR5LzE3MzgzL2YxMjE0Mjg2MWVhYTJmZGQ0Y2JmZjUxYWY3YmE4ZjUxMWFlMDFkZjQghAEqKGYxMjE0Mjg2MWVhYTJmZGQ0Y2JmZjUxYWY3YmE4ZjUxMWFlMDFkZjQ6D2NvbmZpZ18yMDI2MDQxMHgAagQIABABuAHnhwHSAQdkZWZhdWx04gEbCgcIARDb7s8yCgcIAhDc7s8yCgcIAxDd7s8y");
    }
}
