// Alias of MessageLiteOrBuilder (protobuf-lite's marker interface of generated messages).
package unnamed;

public interface MessageLite2 extends MessageLiteOrBuilder {
}
