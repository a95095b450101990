// Stand-in for the connection behind a GoogleApiClient.
package unnamed;

public interface ClientConnection {
    void blockingConnect();

    ApiCall enqueue(ApiCall call);

    void disconnect();
}
