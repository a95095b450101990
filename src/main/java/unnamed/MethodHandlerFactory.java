package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The handlers FeatureEligibilityServiceModule binds to its methods, merged by R8 into one class:
 * kind 2 calls checkFeatureEligibility, kind 3 getFeatures. Each is a suspend function of the request.
 */
public final class MethodHandlerFactory implements Function2<Object, Object, Object> {
    private final FeatureEligibilityServiceModule service;
    private final int kind;

    public MethodHandlerFactory(Object service, int kind, char[] unused) {
        this.service = (FeatureEligibilityServiceModule) service;
        this.kind = kind;
    }

    public MethodHandlerFactory(Object service, int kind, short[] unused) {
        this(service, kind, (char[]) null);
    }

    @Override
    public Object invoke(Object request, Object continuation) {
        switch (kind) {
            case 2:
                return service.checkFeatureEligibility((CheckFeatureEligibilityRequest) request, (Continuation) continuation);
            case 3:
                return service.getFeatures();
            default:
                throw new IllegalStateException("unknown handler kind " + kind);
        }
    }
}
