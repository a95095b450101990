// Stand-in for GMS's Api.ClientKey: identifies the client an API is served by.
package unnamed;

public final class ClientKey {
}
