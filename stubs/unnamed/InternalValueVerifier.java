// Stand-in for protobuf-lite's Internal.EnumVerifier: whether a number is a value of a closed enum.
package unnamed;

public interface InternalValueVerifier {
  boolean isValid(int number);
}
