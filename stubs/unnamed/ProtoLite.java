// Stand-in for protobuf-lite's MessageLite: a message that can be written out.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface ProtoLite {
  byte[] toByteArray();

  int getSerializedSize();

  void writeTo(OutputStream out) throws IOException;

  default int serializedSize() {
    return getSerializedSize();
  }
}
