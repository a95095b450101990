// Alias of ProtoParser (protobuf-lite's Parser).
package unnamed;

public interface ProtoFactory<M extends GeneratedMessageLite> extends ProtoParser<M> {
}
