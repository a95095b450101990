package unnamed;

public interface FeatureEligibilityRpcHandler {
    Object handleRequest(Continuation continuation);

    Object handleResponse(Continuation continuation);
}
