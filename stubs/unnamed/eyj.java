// Alias of InstanceBasedParser (protobuf-lite's DefaultInstanceBasedParser).
package unnamed;

public class eyj<M extends GeneratedMessageLite> extends InstanceBasedParser<M> {
  public eyj(M defaultInstance) {
    super(defaultInstance);
  }
}
