// Alias of MessageBuilder (protobuf-lite's GeneratedMessageLite.Builder under an R8 name of the
// second obfuscation namespace, a subclass of fox there).
package unnamed;

public class foz<M extends fpc, B extends foz<M, B>> extends fox<M, B> {
  public foz(M defaultInstance) {
    super(defaultInstance);
  }
}
