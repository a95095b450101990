// Stand-in for GMS's UnregisterListenerMethod: unregisters a listener from the client's API.
package unnamed;

public final class UnregisterMethod {
    public final UsageReportingClient client;

    public UnregisterMethod(UsageReportingClient client) {
        this.client = client;
    }
}
