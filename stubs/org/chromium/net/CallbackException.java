// Stand-in for Cronet's CallbackException (org.chromium.net): a request failed because one of its
// callbacks threw; the cause is what it threw.
package org.chromium.net;

public abstract class CallbackException extends CronetException {
    protected CallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
