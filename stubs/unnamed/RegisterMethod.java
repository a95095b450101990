// Stand-in for GMS's RegisterListenerMethod: registers a holder's listener with the client's API.
package unnamed;

public final class RegisterMethod {
    public final UsageReportingClient client;
    public final ListenerHolder holder;
    public final FeatureAdapter featureAdapter;

    public RegisterMethod(UsageReportingClient client, ListenerHolder holder, FeatureAdapter featureAdapter) {
        this.client = client;
        this.holder = holder;
        this.featureAdapter = featureAdapter;
    }
}
