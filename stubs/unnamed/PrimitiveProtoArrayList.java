// Alias of ProtobufList (through ProtoList; protobuf-lite's primitive array list) that also holds the empty frozen list.
package unnamed;

public interface PrimitiveProtoArrayList<E> extends ProtoList<E> {
  ProtobufArrayList EMPTY = ProtobufArrayList.EMPTY_LIST;
}
