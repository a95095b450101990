package unnamed;

import java.io.OutputStream;

/** Holds an output stream and a sink. */
public final class StreamHolder {
  /** The output stream. */
  public OutputStream stream;

  /** The sink. */
  public StreamSink sink;
}
