// Stand-in for GMS's GoogleApiClient.OnConnectionFailedListener (public form of the internal one).
package unnamed;

public interface ConnectionFailedListener extends ConnectionFailedListener2 {
}
