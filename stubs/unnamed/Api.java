// Stand-in for GMS's Api: a named API, the builder of its client and the key of that client.
package unnamed;

public final class Api {
    public final String name;
    public final ClientBuilderApi clientBuilder;
    public final ClientKey clientKey;

    public Api(String name, ClientBuilderApi clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
