// Alias of ProtobufList (through ProtoList) (protobuf-lite's Internal.ProtobufList under its R8 name); ProtobufArrayList implements it.
package unnamed;

public interface fpm<E> extends ProtoList<E> {
}
