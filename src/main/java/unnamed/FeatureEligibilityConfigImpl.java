/*
 * Exposes feature-eligibility settings as typed values. A static initializer builds one flag
 * factory and registers four boolean flags and one proto flag, each with a key string and a
 * default, and stores the returned handles in static fields. Each getter reads its handle and
 * casts or unboxes the result. The class keeps no instance state, so every instance reads the same
 * handles.
 */
package unnamed;

public final class FeatureEligibilityConfigImpl implements FeatureEligibilityConfig {
    private static final FlagHandle enableFeatureEligibilityLogging;
    private static final FlagHandle enableFeatureEligibilityService;
    private static final FlagHandle enableLocalFileOverride;
    private static final FlagHandle enableMddConfig;
    private static final FlagHandle featureEligibilityManifestConfig;

    static {
        // Runs once, when the class is initialized; the factory is a local variable, and the class
        // keeps only the handles it returns.
        FlagFactory factory = new FlagFactory("phenotypeFlags", null, "", "", false, false, false).allowOverrides().build();
        enableFeatureEligibilityLogging = factory.booleanFlag("FeatureEligibility__enable_feature_eligibility_logging", false);
        enableFeatureEligibilityService = factory.booleanFlag("FeatureEligibility__enable_feature_eligibility_service", true);
        enableLocalFileOverride = factory.booleanFlag("FeatureEligibility__enable_local_file_override", false);
        enableMddConfig = factory.booleanFlag("FeatureEligibility__enable_mdd_config", true);
        // Registered with converter 12 and a string default; getManifestConfig casts whatever the
        // handle yields to ProtoConfig, so the converter and that cast must agree.
        featureEligibilityManifestConfig = factory.protoFlag("FeatureEligibility__feature_eligibility_manifest_config", new ValueConverter(12), "CpQCEpECChtmZWF0dXJlLWVsaWdpYmlsaXR5LXNlcnZpY2USuAESdmh0dHBzOi8vZWRnZWRsLm1lLmd2dDEuY29tL2VkZ2VkbC9tZGktc2VydmluZy90dXJiby1mZWF0dXJlLWVsaWdpYmlsaXR5LzIwMjQ0L2YxMjE0Mjg2MWVhYTJmZGQ0Y2JmZjUxYWY3YmE4ZjUxMWFlMDFkZjQghAEqKGYxMjE0Mjg2MWVhYTJmZGQ0Y2JmZjUxYWY3YmE4ZjUxMWFlMDFkZjQ6D2NvbmZpZ18yMDI2MDQxMHgAGIDGClDF/M1gagQIABABuAGUngHSAQRwcm9k4gEbCgcIARCe9eQyCgcIAhCf9eQyCgcIAxCg9eQy");
    }

    @Override // unnamed.FeatureEligibilityConfig
    public final ProtoConfig getManifestConfig() {
        return (ProtoConfig) featureEligibilityManifestConfig.get();
    }

    @Override // unnamed.FeatureEligibilityConfig
    public final boolean isLoggingEnabled() {
        // Unboxing throws NullPointerException if the handle yields null, and the cast throws
        // ClassCastException for a non-Boolean; the other boolean getters here follow the same
        // rule.
        return ((Boolean) enableFeatureEligibilityLogging.get()).booleanValue();
    }

    @Override // unnamed.FeatureEligibilityConfig
    public final boolean isFeatureEligibilityServiceEnabled() {
        return ((Boolean) enableFeatureEligibilityService.get()).booleanValue();
    }

    @Override // unnamed.FeatureEligibilityConfig
    public final boolean isLocalFileOverrideEnabled() {
        return ((Boolean) enableLocalFileOverride.get()).booleanValue();
    }

    @Override // unnamed.FeatureEligibilityConfig
    public final boolean isMddConfigEnabled() {
        return ((Boolean) enableMddConfig.get()).booleanValue();
    }
}
