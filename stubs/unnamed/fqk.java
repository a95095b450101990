// Alias of ProtobufList (through ProtoList; protobuf-lite's empty list under its R8 name).
package unnamed;

public interface fqk<E> extends ProtoList<E> {}
