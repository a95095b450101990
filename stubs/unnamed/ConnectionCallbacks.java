// Stand-in for GMS's GoogleApiClient.ConnectionCallbacks (the public form of the internal one).
package unnamed;

public interface ConnectionCallbacks extends ConnectionCallbacks2 {
}
