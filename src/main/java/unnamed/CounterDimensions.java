/*
 * A protobuf-lite message that records a model's type and format, with presence bits. The info
 * passed to the runtime includes a verifier for each enum field, so values the verifiers reject
 * are not accepted as those fields. The default instance is registered at class load, and the
 * parser is created lazily.
 */
package unnamed;

public final class CounterDimensions extends GeneratedMessageLite implements MessageLite2 {
  private static volatile MessageParser PARSER;
  public static final CounterDimensions DEFAULT_INSTANCE;
  public int bitField;
  public int modelType;
  public int modelFormat;

  static {
    DEFAULT_INSTANCE = new CounterDimensions();
    GeneratedMessageLite.registerDefaultInstance(CounterDimensions.class, DEFAULT_INSTANCE);
  }

  private CounterDimensions() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Zero-based dispatch: method 1 gives initialized 1 and 3 to 7 give info, a new message, a
    // builder, the default and the parser. Unlike the sibling messages, the default case returns
    // null rather than throwing.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // ModelType's internal verifier and ModelFormatVerifier check the two enum fields' numbers
        // during parsing.
        Object[] objects =
            new Object[] {"", "", ModelType.internalValueVerifier(), "", ModelFormatVerifier.INSTANCE};
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new CounterDimensions();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // PARSER is volatile and rechecked under the class lock, so one DefaultParser is built and
        // reused.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (CounterDimensions.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
    }
    return null;
  }
}
