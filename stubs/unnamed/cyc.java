// Alias of ByteString (protobuf-lite's ByteString under another name); ByteString implements it.
package unnamed;

public interface cyc {
}
