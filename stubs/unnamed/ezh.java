// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class ezh {
  public static final ProtobufArrayList a_3 = ProtobufArrayList.EMPTY_LIST;

  private ezh() {
  }
}
