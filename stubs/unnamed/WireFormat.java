// Stand-in for protobuf-lite's WireFormat: the tag of a field is its number and wire type.
package unnamed;

public final class WireFormat {
  private WireFormat() {
  }

  public static int getTagWireType(int tag) {
    return tag & 7;
  }

  public static int getTagFieldNumber(int tag) {
    return tag >>> 3;
  }

  public static int makeTag(int fieldNumber, int wireType) {
    return (fieldNumber << 3) | wireType;
  }
}
