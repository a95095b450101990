/*
 * Contract for the feature eligibility switches and an untyped manifest configuration.
 */
package unnamed;

public interface FeatureEligibilityConfig {
    Object getManifestConfig();

    boolean isFeatureEligibilityServiceEnabled();

    boolean isLoggingEnabled();

    boolean isLocalFileOverrideEnabled();

    boolean isMddConfigEnabled();
}
