// Alias of MessageBuilder (protobuf-lite's GeneratedMessageLite.Builder under its R8 name), the
// builder of the fpc messages.
package unnamed;

public class fox<M extends fpc, B extends fox<M, B>> extends MessageBuilder<M> {
  public fox(M defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public M i() {
    return build();
  }
}
