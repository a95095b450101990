// Alias of ProtobufList (through ProtoList) (protobuf-lite's primitive array list under its R8 name) that also holds its empty frozen list.
package unnamed;

public interface exy<E> extends ProtoList<E> {
  ProtobufArrayList a_3 = ProtobufArrayList.EMPTY_LIST;
}
