// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class EmptyProtobufList {
  public static final ProtobufArrayList EMPTY = ProtobufArrayList.EMPTY_LIST;
  public static final ProtobufArrayList EMPTY_LIST = EMPTY;
  public static final ProtobufArrayList a = EMPTY;

  private EmptyProtobufList() {
  }
}
