// Alias of CodedInputReader (protobuf-lite's CodedInputStreamReader under its R8 name) with the wire-format reads its callers use.
package unnamed;

import java.util.Arrays;

public final class dau extends CodedInputReader {
  private int tag;

  dau(CodedInput input) {
    super(input);
  }

  /** getFieldNumber: reads the next tag; Integer.MAX_VALUE at the end of the input. */
  public int a() throws InvalidProtocolBufferException {
    if (position >= bytes().length) {
      tag = 0;
      return Integer.MAX_VALUE;
    }
    tag = (int) g();
    return WireFormat.getTagFieldNumber(tag);
  }

  /** getTag */
  public int b() {
    return tag;
  }

  /** readInt64 (a varint) */
  public long g() throws InvalidProtocolBufferException {
    byte[] in = bytes();
    long v = 0;
    for (int shift = 0; shift < 64 && position < in.length; shift += 7) {
      byte b = in[position++];
      v |= (long) (b & 0x7F) << shift;
      if (b >= 0) {
        return v;
      }
    }
    throw InvalidProtocolBufferException.truncatedMessage();
  }

  /** readFixed64 */
  public long i() throws InvalidProtocolBufferException {
    return fixed(8);
  }

  /** readFixed32 */
  public int j() throws InvalidProtocolBufferException {
    return (int) fixed(4);
  }

  /** readBytes */
  public ByteString s() throws InvalidProtocolBufferException {
    int n = (int) g();
    byte[] in = bytes();
    if (n < 0 || n > in.length - position) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    position += n;
    return ByteString.copyFrom(Arrays.copyOfRange(in, position - n, position));
  }

  private long fixed(int n) throws InvalidProtocolBufferException {
    byte[] in = bytes();
    if (n > in.length - position) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    long v = 0;
    for (int k = 0; k < n; k++) {
      v |= (long) (in[position++] & 0xFF) << (8 * k);
    }
    return v;
  }
}
