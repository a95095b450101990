package unnamed;

import com.google.android.apps.turbo.featureeligibilityservice.FeatureEligibilityEndpointService;

/**
 * Hilt's generated injector of FeatureEligibilityEndpointService, implemented by the service's
 * component: sets the service's endpoint and background executor.
 */
public interface EndpointServiceInjector {
    void injectFeatureEligibilityEndpointService(FeatureEligibilityEndpointService service);
}
