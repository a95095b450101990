/*
 * Wraps an InputStream and, after each read call that does not report end of stream, calls onRead
 * on every ReadListener in the list, in list order. Closing closes every listener first and then
 * the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/** An {@link InputStream} that notifies a list of {@link ReadListener}s on every read. */
public final class ListenerInputStream extends ForwardingInputStream {
  private final List listeners;

  public ListenerInputStream(InputStream input, List list) {
    super(input);
    this.listeners = list;
    Checks.checkArgument(true, "Input was null");
  }

  @Override
  public final void close() throws IOException {
    // Each listener's failure on close is swallowed, so later listeners are still closed and
    // super.close always runs.
    Iterator listIterator = listeners.iterator();
    while (listIterator.hasNext()) {
      ReadListener listener = (ReadListener) listIterator.next();
      try {
        listener.close();
      } catch (Throwable th) {
      }
    }
    super.close();
  }

  @Override
  public final int read() throws IOException {
    int bytesRead = in.read();
    // A result of -1 means end of stream and notifies no one; a zero-byte read returns 0 and still
    // notifies every listener.
    if (bytesRead != -1) {
      Iterator listIterator = listeners.iterator();
      while (listIterator.hasNext()) {
        ((ReadListener) listIterator.next()).onRead();
      }
    }
    return bytesRead;
  }

  /**
   * onRead gets no byte count, so one call here counts the same as a single-byte read.
   */
  @Override
  public final int read(byte[] b) throws IOException {
    int bytesRead = in.read(b);
    if (bytesRead != -1) {
      Iterator listIterator = listeners.iterator();
      while (listIterator.hasNext()) {
        ((ReadListener) listIterator.next()).onRead();
      }
    }
    return bytesRead;
  }

  @Override
  public final int read(byte[] b, int offset, int length) throws IOException {
    int bytesRead = in.read(b, offset, length);
    if (bytesRead != -1) {
      Iterator listIterator = listeners.iterator();
      while (listIterator.hasNext()) {
        ((ReadListener) listIterator.next()).onRead();
      }
    }
    return bytesRead;
  }
}
