// Outlined throw of protobuf-lite's generated enums (R8 name): UNRECOGNIZED has no number.
package unnamed;

public final class fpn {
  private fpn() {
  }

  public static int b() {
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
}
