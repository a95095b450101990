// Stand-in for protobuf-lite's MessageLiteOrBuilder: the marker interface of generated messages.
package unnamed;

public interface MessageLiteOrBuilder {
}
