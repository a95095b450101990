// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class fpd {
  public static final ProtobufArrayList a = ProtobufArrayList.EMPTY_LIST;

  private fpd() {
  }
}
