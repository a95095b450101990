// Alias of ProtobufList (through ProtoList) (protobuf-lite's Internal.ProtobufList and its primitive lists); ProtobufArrayList implements it.
package unnamed;

public interface ProtoDoubleList<E> extends ProtoList<E> {
  @SuppressWarnings("unchecked")
  default void addDouble(double value) {
    add((E) Double.valueOf(value));
  }
}
