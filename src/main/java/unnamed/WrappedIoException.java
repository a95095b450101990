package unnamed;

import java.io.IOException;

/** An {@link IOException} created from a message or wrapping a cause. */
public final class WrappedIoException extends IOException {

  public WrappedIoException(String message) {
    super(
        message);
  }

  /**
   * IOException(Throwable) sets the message to cause.toString(), or null when cause is null.
   */
  public WrappedIoException(Throwable cause) {
    super(cause);
  }
}
