// Stand-in for GMS's RegisterListenerMethod: registers a holder's listener with the client's API.
package unnamed;

public final class RegisterMethod {
    public final UsageReportingClient client;
    public final ama holder;
    public final FeatureAdapter featureAdapter;

    public RegisterMethod(UsageReportingClient client, ama holder, FeatureAdapter featureAdapter) {
        this.client = client;
        this.holder = holder;
        this.featureAdapter = featureAdapter;
    }
}
