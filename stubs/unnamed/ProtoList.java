// Alias of ProtobufList (protobuf-lite's Internal.ProtobufList); ProtobufArrayList implements it.
package unnamed;

public interface ProtoList<E> extends ProtobufList<E> {
  default boolean isMutable() {
    return isModifiable();
  }

}
