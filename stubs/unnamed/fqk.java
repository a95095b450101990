// Alias of ProtobufList (through ProtoList; protobuf-lite's empty list under its R8 name) that also holds the empty frozen list.
package unnamed;

public interface fqk<E> extends ProtoList<E> {
  ProtobufArrayList a = ProtobufArrayList.EMPTY_LIST;
}
