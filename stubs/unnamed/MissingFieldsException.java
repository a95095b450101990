// Stand-in for protobuf-lite's UninitializedMessageException: a message built without its required fields.
package unnamed;

public class MissingFieldsException extends RuntimeException {
  public MissingFieldsException() {
    super("Message was missing required fields.");
  }

  public InvalidProtocolBufferException toParseException() {
    return new InvalidProtocolBufferException(getMessage());
  }
}
