// Stand-in for protobuf-lite's CodedOutputStream: only its ArrayEncoder, which writes a message into a slice of an array.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStream {
  private CodedOutputStream() {
  }

  public static final class ArrayEncoder extends OutputStream {
    private final byte[] buffer;
    private int position;
    private final int limit;

    public ArrayEncoder(byte[] buffer, int offset, int length) {
      if ((offset | length | (buffer.length - (offset + length))) < 0) {
        throw new IllegalArgumentException(
            String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, offset, length));
      }
      this.buffer = buffer;
      this.position = offset;
      this.limit = offset + length;
    }

    @Override
    public void write(int b) throws IOException {
      write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
      // Running out of room throws a plain IOException here; the library's ArrayEncoder throws
      // OutOfSpaceException, a subclass of IOException.
      if (len > limit - position) {
        throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
      }
      System.arraycopy(b, off, buffer, position, len);
      position += len;
    }
  }
}
