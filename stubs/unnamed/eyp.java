// Alias of ProtobufList (through ProtoList) (protobuf-lite's Internal.DoubleList under its R8 name); ProtobufArrayList implements it.
package unnamed;

public interface eyp<E> extends ProtoDoubleList<E> {
}
