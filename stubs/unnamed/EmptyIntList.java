// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class EmptyIntList {
  public static final ProtobufArrayList EMPTY = ProtobufArrayList.EMPTY_LIST;

  private EmptyIntList() {
  }
}
