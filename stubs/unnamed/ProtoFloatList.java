// Alias of ProtobufList (through ProtoList) (protobuf-lite's Internal.FloatList); ProtobufArrayList implements it.
package unnamed;

public interface ProtoFloatList<E> extends ProtoList<E> {
  @SuppressWarnings("unchecked")
  default void addFloat(float value) {
    add((E) Float.valueOf(value));
  }
}
