// Stand-in for the failure of the Play services auth service to answer a request.
package unnamed;

public final class AuthRemoteException extends Exception {
    public AuthRemoteException(String message) {
        super(message);
    }
}
