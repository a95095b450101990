// Stand-in for GMS auth's GoogleAuthException: an account or token request failed.
package unnamed;

public class AuthException extends Exception {
    public final int errorCode;

    public AuthException(String message) {
        this(message, 0);
    }

    public AuthException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
