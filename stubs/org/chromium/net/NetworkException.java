// Stand-in for Cronet's NetworkException (org.chromium.net): a request failed in the network; carries
// Cronet's error code and Chromium's internal net error code (e.g. -106 internet disconnected).
package org.chromium.net;

public abstract class NetworkException extends CronetException {
    public static final int ERROR_NETWORK_CHANGED = 3;

    protected NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();

    public abstract int getCronetInternalErrorCode();

    public abstract boolean immediatelyRetryable();
}
