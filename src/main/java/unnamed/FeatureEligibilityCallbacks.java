package unnamed;

public interface FeatureEligibilityCallbacks {
    Object checkEligibility(fye continuation);

    Object fetchFeatures(fye continuation);
}
