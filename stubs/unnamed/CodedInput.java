// Stand-in for protobuf-lite's CodedInputStream: the input a message is parsed from.
package unnamed;

import java.io.InputStream;

public final class CodedInput {
  final InputStream stream;

  private CodedInput(InputStream stream) {
    this.stream = stream;
  }

  public static CodedInput newInstance(InputStream stream) {
    return new CodedInput(stream);
  }
}
