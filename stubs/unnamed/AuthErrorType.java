// Stand-in for GMS auth's error type of a recoverable auth failure.
package unnamed;

public enum AuthErrorType {
    AUTH_INSTANTIATION
}
