// Alias of ProtoParser (protobuf-lite's Parser).
package unnamed;

public interface MessageParser<M extends GeneratedMessageLite> extends ProtoParser<M> {
}
