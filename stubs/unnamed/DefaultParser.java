// Alias of InstanceBasedParser (protobuf-lite's DefaultInstanceBasedParser).
package unnamed;

public class DefaultParser<M extends GeneratedMessageLite> extends InstanceBasedParser<M> {
  public DefaultParser(M defaultInstance) {
    super(defaultInstance);
  }
}
