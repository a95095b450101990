// Alias of MessageLiteOrBuilder (protobuf-lite's marker interface of generated messages).
package unnamed;

public interface MessageLiteHandler extends MessageLiteOrBuilder {
}
