// Stand-in for protobuf-lite's InvalidProtocolBufferException: bytes that do not parse.
package unnamed;

import java.io.IOException;

/**
 * Unlike protobuf's class, this one keeps no unfinished message, so no partly parsed message can
 * be taken from it.
 */
public class InvalidProtocolBufferException extends IOException {
  /** Set when the cause was an IOException of the input stream itself. */
  public boolean thrownFromInputStream;

  public InvalidProtocolBufferException(String description) {
    super(description);
  }

  public InvalidProtocolBufferException(IOException e) {
    super(e.getMessage(), e);
  }

  public InvalidProtocolBufferException(String description, IOException e) {
    super(description, e);
  }

  public static InvalidProtocolBufferException invalidWireType() {
    return new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
  }

  public static InvalidProtocolBufferException invalidEndTag() {
    return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
  }

  static InvalidProtocolBufferException truncatedMessage() {
    return new InvalidProtocolBufferException(
        "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
  }
}
