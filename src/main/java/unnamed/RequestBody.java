/*
 * Holds no fields. Its dynamicMethod returns null for any code it does not list, rather than
 * throwing.
 */
package unnamed;

/** A part of ImpulseRequest whose fields nothing in the app reads; its schema is stripped. */
public final class RequestBody extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Set in its declaration, which runs before the static block below, so registration receives a
   * non-null instance.
   */
  public static final RequestBody DEFAULT_INSTANCE = new RequestBody();

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new RequestBody();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser comes from GeneratedMessageLite.parserFor, not from a field cached in this
        // class.
        return GeneratedMessageLite.parserFor(RequestBody.class);
    }
    return null;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(RequestBody.class, DEFAULT_INSTANCE);
  }
}
