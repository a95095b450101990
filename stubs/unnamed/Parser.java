// Alias of ProtoParser (protobuf-lite's Parser).
package unnamed;

public interface Parser<M extends GeneratedMessageLite> extends ProtoParser<M> {
}
