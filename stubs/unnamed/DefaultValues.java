// Holder of the empty frozen list (protobuf-lite's ProtobufArrayList.emptyList()) under another name.
package unnamed;

public final class DefaultValues {
  public static final ProtobufArrayList EMPTY_LIST = ProtobufArrayList.EMPTY_LIST;
  public static final ProtobufArrayList emptyList = EMPTY_LIST;

  private DefaultValues() {
  }
}
