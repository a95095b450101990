/*
 * A message type with no fields of its own; dynamicMethod returns its description, new instances,
 * builders, the default instance or a parser for each code.
 */
package unnamed;

/** A part of ImpulseRequest whose fields nothing in the app reads; its schema is stripped. */
public final class RequestTrailer extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final RequestTrailer DEFAULT_INSTANCE = new RequestTrailer();

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new RequestTrailer();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(RequestTrailer.class);
    }
    return null;
  }

  static {
    // Runs after DEFAULT_INSTANCE's initializer by textual order, so the registered instance is
    // never null.
    GeneratedMessageLite.registerDefaultInstance(RequestTrailer.class, DEFAULT_INSTANCE);
  }
}
