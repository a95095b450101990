// Alias of ProtobufList (through ProtoList) (protobuf-lite's primitive array list under its R8 name).
package unnamed;

public interface exy<E> extends ProtoList<E> {}
