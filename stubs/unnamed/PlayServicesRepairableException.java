// Stand-in for Play services' GooglePlayServicesRepairableException: Play services needs the user to
// repair it (update or enable it).
package unnamed;

public final class PlayServicesRepairableException extends Exception {
    public final int connectionStatusCode;

    public PlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }
}
