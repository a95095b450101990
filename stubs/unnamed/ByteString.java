// Stand-in for protobuf-lite's ByteString: an immutable run of bytes.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ByteString {
  public static final ByteString EMPTY = new ByteString(new byte[0]);
  private final byte[] bytes;

  ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ByteString copyFrom(byte[] bytes) {
    return new ByteString(bytes.clone());
  }

  public static ByteString copyFromUtf8(String text) {
    return new ByteString(text.getBytes(StandardCharsets.UTF_8));
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }

  public int size() {
    return bytes.length;
  }

  public boolean isEmpty() {
    return bytes.length == 0;
  }

  public String toStringUtf8() {
    return new String(bytes, StandardCharsets.UTF_8);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ByteString && Arrays.equals(bytes, ((ByteString) o).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    // Gives only the size, unlike protobuf's ByteString, whose toString also shows the contents.
    return "ByteString(size=" + bytes.length + ")";
  }
}
