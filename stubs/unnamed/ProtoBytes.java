// Alias of ProtobufList (through ProtoList) (protobuf-lite's Internal.ProtobufList) that also holds the empty frozen list.
package unnamed;

public interface ProtoBytes<E> extends ProtoList<E> {
  ProtobufArrayList EMPTY = ProtobufArrayList.EMPTY_LIST;
}
