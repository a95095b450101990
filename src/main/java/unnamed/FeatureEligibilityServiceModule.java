/*
 * Service module that exposes the feature-eligibility RPC service. createBindings lazily builds
 * the shared service descriptor from the two cached method descriptors, then binds each method to
 * a handler over this module and collects the bindings into a service definition.
 */
package unnamed;

import java.util.HashMap;
import kotlin.coroutines.Continuation;

public class FeatureEligibilityServiceModule extends AbstractServiceModule {

    /**
     * The byte array is ignored; every instance starts with the empty module context.
     */
    public FeatureEligibilityServiceModule(byte[] bs) {
        super(EmptyModuleContext.INSTANCE);
    }

    public FeatureEligibilityServiceModule() {
        this(null);
    }

    public Object checkFeatureEligibility(CheckFeatureEligibilityRequest request, Continuation continuation) {
        throw null;
    }

    public Object getFeatures() {
        throw null;
    }

    @Override
    public final ServiceBuilder createBindings() {
        // Uses the same double-checked lazy pattern and the same lock as
        // FeatureEligibilityServiceMethods, so the shared descriptor is built only once in this
        // process.
        ServiceDescriptor serviceDescriptor2 = FeatureEligibilityServiceMethods.serviceDescriptor;
        if (serviceDescriptor2 == null) {
            synchronized (FeatureEligibilityServiceMethods.class) {
                serviceDescriptor2 = FeatureEligibilityServiceMethods.serviceDescriptor;
                if (serviceDescriptor2 == null) {
                    ServiceBuilder serviceBuilder = new ServiceBuilder("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService");

                    // Both methods are added before the descriptor is published, so readers see it
                    // complete.
                    serviceBuilder.addMethod(FeatureEligibilityServiceMethods.getCheckFeatureEligibilityMethod());
                    serviceBuilder.addMethod(FeatureEligibilityServiceMethods.getGetFeaturesMethod());
                    serviceDescriptor2 = new ServiceDescriptor(serviceBuilder);
                    FeatureEligibilityServiceMethods.serviceDescriptor = serviceDescriptor2;
                }
            }
        }
        HashMap hashMap = new HashMap();
        ModuleContext moduleContext = this.context;
        // Each method is bound to its own handler factory over this module, and the resulting
        // binding is registered in the map under the service name.
        ServiceBuilder bindMethod = DurationUtils.bindMethod(moduleContext, FeatureEligibilityServiceMethods.getCheckFeatureEligibilityMethod(), new MethodHandlerFactory((Object) this, 2, (char[]) null));
        String str = serviceDescriptor2.name;
        ListUtils.registerBindings(bindMethod, str, hashMap);
        ListUtils.registerBindings(DurationUtils.bindMethod(moduleContext, FeatureEligibilityServiceMethods.getGetFeaturesMethod(), new MethodHandlerFactory((Object) this, 3, (short[]) null)), str, hashMap);
        // The collected bindings and the descriptor form the returned service definition.
        return ListUtils.buildServiceDefinition(str, serviceDescriptor2, hashMap);
    }
}
