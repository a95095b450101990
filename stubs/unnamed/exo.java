// Alias of ByteString (protobuf-lite's ByteString under its R8 name); ByteString implements it.
package unnamed;

public interface exo {
  byte[] toByteArray();

  default byte[] w() {
    return toByteArray();
  }
}
