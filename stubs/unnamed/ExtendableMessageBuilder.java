// Stand-in for protobuf-lite's GeneratedMessageLite.ExtendableBuilder: the builder of a message
// that accepts extensions. The app sets no extension, so it builds like MessageBuilder.
package unnamed;

public class ExtendableMessageBuilder<M extends GeneratedMessageLite> extends MessageBuilder<M> {
  public ExtendableMessageBuilder(M defaultInstance) {
    super(defaultInstance);
  }
}
