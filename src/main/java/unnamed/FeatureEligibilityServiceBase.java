/*
 * Base server class for the feature eligibility service. c() builds the service binding: it first
 * creates, lazily, the shared ServiceDescriptor. It then registers the CheckFeatureEligibility and
 * GetFeatures methods, each wrapped in a ServiceMethodAdapter bound to this instance, under the
 * service name.
 */
package unnamed;

import java.util.HashMap;
import kotlin.coroutines.Continuation;

public class FeatureEligibilityServiceBase extends fvj {
    /**
     * The byte array is ignored; the no-argument constructor passes null.
     */
    public FeatureEligibilityServiceBase(byte[] bytes) {
        super(fyk.a);
    }

    public Object checkFeatureEligibility(CheckFeatureEligibilityRequest checkFeatureEligibilityRequest, Continuation continuation) {
        throw null;
    }

    public Object getFeatures() {
        throw null;
    }

    @Override
    public final mn c() {
        ServiceDescriptor serviceDescriptor = FeatureEligibilityServiceDefs.serviceDescriptor;
        // Double-checked locking on the FeatureEligibilityServiceDefs class, the same lock its
        // method getters use; the volatile field makes a descriptor built by one thread visible to
        // others.
        if (serviceDescriptor == null) {
            synchronized (FeatureEligibilityServiceDefs.class) {
                serviceDescriptor = FeatureEligibilityServiceDefs.serviceDescriptor;
                if (serviceDescriptor == null) {
                    gcv builder = new gcv("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService");
                    builder.b(FeatureEligibilityServiceDefs.getCheckFeatureEligibilityMethod());
                    builder.b(FeatureEligibilityServiceDefs.getGetFeaturesMethod());
                    // The descriptor includes both method descriptors, in the same order they are
                    // registered below.
                    serviceDescriptor = new ServiceDescriptor(builder);
                    FeatureEligibilityServiceDefs.serviceDescriptor = serviceDescriptor;
                }
            }
        }
        // The same map is passed with the service name to both registrations and to the final
        // call.
        HashMap map = new HashMap<>();
        fyj context = this.c;
        gcv checkFeatureEligibilityDefinition = fvz.r(context, FeatureEligibilityServiceDefs.getCheckFeatureEligibilityMethod(), new ServiceMethodAdapter((Object) this, 2, (char[]) null));
        String serviceName = serviceDescriptor.name;
        fvz.v(checkFeatureEligibilityDefinition, serviceName, map);
        fvz.v(fvz.r(context, FeatureEligibilityServiceDefs.getGetFeaturesMethod(), new ServiceMethodAdapter((Object) this, 3, (short[]) null)), serviceName, map);
        return fvz.aT(serviceName, serviceDescriptor, map);
    }

    public FeatureEligibilityServiceBase() {
        this(null);
    }
}
