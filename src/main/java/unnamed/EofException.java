/*
 * Gives a distinct IOException type that carries only the message supplied by the caller.
 */
package unnamed;

import java.io.IOException;

public final class EofException extends IOException {

  public EofException(String message) {
    super(message);
  }
}
