// Alias of ProtobufList (through ProtoList) (protobuf-lite's Internal.ProtobufList and its primitive lists); ProtobufArrayList implements it.
package unnamed;

public interface FloatValueList<E> extends ProtoList<E> {
  /** getFloat under its R8 name. */
  default float f(int index) {
    return getFloat(index);
  }
}
