// Alias of InstanceBasedParser (protobuf-lite's DefaultInstanceBasedParser).
package unnamed;

public class MessageBuilderParser<M extends GeneratedMessageLite> extends InstanceBasedParser<M> {
  public MessageBuilderParser(M defaultInstance) {
    super(defaultInstance);
  }
}
