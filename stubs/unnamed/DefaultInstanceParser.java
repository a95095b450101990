// Alias of InstanceBasedParser (protobuf-lite's DefaultInstanceBasedParser).
package unnamed;

/**
 * Adds nothing to InstanceBasedParser.
 */
public class DefaultInstanceParser<M extends GeneratedMessageLite> extends InstanceBasedParser<M> {
  public DefaultInstanceParser(M defaultInstance) {
    super(defaultInstance);
  }
}
