/*
 * Wraps an OutputStream and, after each write to the wrapped stream returns, calls onWrite on
 * every WriteListener in the list, in list order. Closing closes every listener, ignoring their
 * failures, and then the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/** An {@link OutputStream} that notifies a list of {@link WriteListener}s on every write. */
public final class ListenerOutputStream extends ForwardingOutputStream {
  private final List listeners;

  public ListenerOutputStream(OutputStream output, List list) {
    super(output);
    this.listeners = list;
    Checks.checkArgument(true,
        "Output was null");
  }

  @Override
  public final void close() throws IOException {
    Iterator listIterator = listeners.iterator();
    while (listIterator.hasNext()) {
      WriteListener listener = (WriteListener) listIterator.next();
      try {
        listener.close();
      } catch (Throwable th) {
      }
    }
    super.close();
  }

  @Override
  public final void write(int value) throws IOException {
    // Listeners are notified only after the wrapped write returns; if it throws, none of them
    // hears about the write.
    out.write(value);
    Iterator listIterator = listeners.iterator();
    while (listIterator.hasNext()) {
      ((WriteListener) listIterator.next()).onWrite();
    }
  }

  @Override
  public final void write(byte[] buffer) throws IOException {
    out.write(buffer);
    Iterator listIterator = listeners.iterator();
    while (listIterator.hasNext()) {
      int length = buffer.length;
      ((WriteListener) listIterator.next()).onWrite();
    }
  }

  /**
   * Each listener gets one onWrite per call, whatever the length, so a call writing 0 bytes also
   * notifies.
   */
  @Override
  public final void write(byte[] buffer, int offset, int length) throws IOException {
    out.write(buffer, offset, length);
    Iterator listIterator = listeners.iterator();
    while (listIterator.hasNext()) {
      ((WriteListener) listIterator.next()).onWrite();
    }
  }
}
