// Stand-in for Gson's MalformedJsonException.
package unnamed;

import java.io.IOException;

/**
 * Takes only a message here, unlike Gson's MalformedJsonException, which also has constructors
 * taking a cause.
 */
public final class MalformedJsonError extends IOException {
    public MalformedJsonError(String message) {
        super(message);
    }
}
