// Stand-in for protobuf-lite's WireFormat (R8 name): the tag of a field is its number and wire type.
package unnamed;

public final class dbz {
  private dbz() {
  }

  /** getTagWireType */
  public static int a(int tag) {
    return tag & 7;
  }

  /** getTagFieldNumber */
  public static int b(int tag) {
    return tag >>> 3;
  }

  /** makeTag */
  public static int c(int fieldNumber, int wireType) {
    return (fieldNumber << 3) | wireType;
  }
}
