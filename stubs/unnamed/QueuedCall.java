// Stand-in for GMS's queued API call: a request for one client, with the manager's call counter as
// read when it was queued.
package unnamed;

public final class QueuedCall {
    public final Object request;
    public final int callCounter;
    public final UsageReportingClient client;

    public QueuedCall(Object request, int callCounter, UsageReportingClient client) {
        this.request = request;
        this.callCounter = callCounter;
        this.client = client;
    }
}
