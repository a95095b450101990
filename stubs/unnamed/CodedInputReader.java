// Stand-in for protobuf-lite's CodedInputStreamReader: hands the bytes of a CodedInput to a schema.
// It has the wire-format reads its callers use.
package unnamed;

import java.util.Arrays;

public class CodedInputReader {
  final CodedInput input;
  private byte[] bytes;
  int position;
  private int tag;

  CodedInputReader(CodedInput input) {
    this.input = input;
  }

  public static CodedInputReader forCodedInput(CodedInput input) {
    return new CodedInputReader(input);
  }

  /** Everything the input still holds. */
  byte[] bytes() throws InvalidProtocolBufferException {
    // The rest of the stream is read whole on first use; CodedInputStream reads it in buffered
    // chunks as needed.
    if (bytes == null) {
      bytes = MessageCodec.readAll(input.stream);
    }
    return bytes;
  }

  /** Reads the next tag; Integer.MAX_VALUE at the end of the input. */
  public int getFieldNumber() throws InvalidProtocolBufferException {
    if (position >= bytes().length) {
      tag = 0;
      return Integer.MAX_VALUE;
    }
    tag = (int) readInt64();
    return WireFormat.getTagFieldNumber(tag);
  }

  public int getTag() {
    return tag;
  }

  public long readInt64() throws InvalidProtocolBufferException {
    byte[] in = bytes();
    long v = 0;
    for (int shift = 0; shift < 64 && position < in.length; shift += 7) {
      byte b = in[position++];
      v |= (long) (b & 0x7F) << shift;
      if (b >= 0) {
        return v;
      }
    }
    // A varint still unfinished after ten bytes also ends here, where the library throws
    // malformedVarint instead.
    throw InvalidProtocolBufferException.truncatedMessage();
  }

  public long readFixed64() throws InvalidProtocolBufferException {
    return fixed(8);
  }

  public int readFixed32() throws InvalidProtocolBufferException {
    return (int) fixed(4);
  }

  public ByteString readBytes() throws InvalidProtocolBufferException {
    int n = (int) readInt64();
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
