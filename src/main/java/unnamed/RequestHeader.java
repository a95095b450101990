/*
 * A fieldless message type: dynamicMethod hands out its description, fresh instances, builders,
 * the shared default and a parser by code.
 */
package unnamed;

/** A part of ImpulseRequest whose fields nothing in the app reads; its schema is stripped. */
public final class RequestHeader extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final RequestHeader DEFAULT_INSTANCE = new RequestHeader();

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes shift down by one: method 7 gives the parser, and unlisted codes return null.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new RequestHeader();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(RequestHeader.class);
    }
    return null;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(RequestHeader.class, DEFAULT_INSTANCE);
  }
}
