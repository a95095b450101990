// Holder of protobuf-lite's CodedOutputStream.HAS_UNSAFE_ARRAY_OPERATIONS (R8 name); this runtime writes arrays without Unsafe.
package unnamed;

public final class exx {
  public static final boolean a = false;

  private exx() {
  }
}
