// Stand-in for the connection callbacks GMS's client code makes per API.
package unnamed;

public final class ClientCallbacks {
    public final Api api;
    public final boolean isOptional;

    public ClientCallbacks(Api api, boolean isOptional) {
        this.api = api;
        this.isOptional = isOptional;
    }
}
