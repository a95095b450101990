// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class ProtoArrayList {
  public static final ProtobufArrayList EMPTY = ProtobufArrayList.EMPTY_LIST;

  private ProtoArrayList() {
  }
}
