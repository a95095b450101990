// Stand-in for Play services' GooglePlayServicesNotAvailableException: Play services is missing.
package unnamed;

public final class PlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public PlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
