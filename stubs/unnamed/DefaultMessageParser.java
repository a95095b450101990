// Alias of InstanceBasedParser (protobuf-lite's DefaultInstanceBasedParser).
package unnamed;

/**
 * Adds nothing to InstanceBasedParser.
 */
public class DefaultMessageParser<M extends GeneratedMessageLite> extends InstanceBasedParser<M> {
  public DefaultMessageParser(M defaultInstance) {
    super(defaultInstance);
  }
}
