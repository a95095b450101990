// Stand-in for GMS's Api.Client: the connection to one Play services API.
package unnamed;

public interface ApiClient {
    boolean requiresSignIn();

    boolean providesSignIn();

    /** Connects to the service; false when no service answers. */
    boolean connect();
}
