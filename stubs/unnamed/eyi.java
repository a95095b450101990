// Alias of MessageBuilder (protobuf-lite's GeneratedMessageLite.Builder under its R8 name), the
// builder of the eyn messages; its callers read the message as b, typed eyn.
package unnamed;

public class eyi<M extends eyn, B extends eyi<M, B>> extends MessageBuilder<M> {
  public M b;

  public eyi(M defaultInstance) {
    super(defaultInstance);
  }

  @Override
  protected void setInstance(M m) {
    super.setInstance(m);
    b = m;
  }

  @Override
  public M j() {
    return build();
  }
}
