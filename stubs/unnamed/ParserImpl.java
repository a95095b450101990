// Alias of InstanceBasedParser (protobuf-lite's DefaultInstanceBasedParser).
package unnamed;

public class ParserImpl<M extends GeneratedMessageLite> extends InstanceBasedParser<M> {
  public ParserImpl(M defaultInstance) {
    super(defaultInstance);
  }
}
