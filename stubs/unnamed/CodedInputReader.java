// Stand-in for protobuf-lite's CodedInputStreamReader: hands the bytes of a CodedInput to a schema.
package unnamed;

public class CodedInputReader {
  final CodedInput input;
  private byte[] bytes;
  int position;

  CodedInputReader(CodedInput input) {
    this.input = input;
  }

  public static CodedInputReader forCodedInput(CodedInput input) {
    return new dau(input);
  }

  /** Everything the input still holds. */
  byte[] bytes() throws InvalidProtocolBufferException {
    if (bytes == null) {
      bytes = MessageCodec.readAll(input.stream);
    }
    return bytes;
  }
}
