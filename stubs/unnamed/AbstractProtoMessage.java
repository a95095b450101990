// Alias of ProtoLite (protobuf-lite's AbstractMessageLite).
package unnamed;

public interface AbstractProtoMessage extends ProtoLite {
}
