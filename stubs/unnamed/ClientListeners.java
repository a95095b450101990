// Stand-in for GMS's GoogleApiAvailability, which a client builder hands to its clients.
package unnamed;

public final class ClientListeners {
    public static final ClientListeners instance = new ClientListeners();

    private ClientListeners() {
    }
}
