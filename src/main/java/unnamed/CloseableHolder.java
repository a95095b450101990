package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableHolder implements Closeable {
  public final Closeable result;
  // The object to be closed on completion.
  // Null if we do not need to close anything.

  @Override
  public final void close() throws IOException {
    // A null result makes close a no-op. Otherwise every call closes it again.
    if (this.result != null) {
      this.result.close();
    }
  }

  public CloseableHolder(Closeable result) {
    super();
    this.result = result;
  }
}
