/*
 * Declares a field-free message whose schema passes a null objects array; ProtoGenAiResponse names
 * it in its schema.
 */
package unnamed;

public final class ProtoEmptyOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoEmptyOptions DEFAULT_INSTANCE;

  static {
    ProtoEmptyOptions instance = new ProtoEmptyOptions(0);
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoEmptyOptions.class, instance);
  }

  private ProtoEmptyOptions() {}

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoEmptyOptions.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      // Fresh instances come from the int constructor here and in the static block; it ignores its
      // argument, so the value 0 has no effect.
      return new ProtoEmptyOptions(0);
    }
    ProtoEmptyOptions defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", null);
  }

  public ProtoEmptyOptions(int i) {}
}
