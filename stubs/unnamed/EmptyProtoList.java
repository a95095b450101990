// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class EmptyProtoList {
  public static final ProtobufArrayList INSTANCE = ProtobufArrayList.EMPTY_LIST;

  private EmptyProtoList() {
  }
}
