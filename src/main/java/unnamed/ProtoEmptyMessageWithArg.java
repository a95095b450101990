/*
 * Declares another field-free message. It differs from ProtoEmptyMessage in having an int
 * constructor, which the static block and a() call with 0 and which ignores its argument.
 * ProtoResultEnvelope names it in its schema.
 */
package unnamed;

public final class ProtoEmptyMessageWithArg extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoEmptyMessageWithArg DEFAULT_INSTANCE;

  static {
    ProtoEmptyMessageWithArg instance = new ProtoEmptyMessageWithArg(0);
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoEmptyMessageWithArg.class, instance);
  }

  /**
   * Private, so code outside this class can only use the int constructor or a builder.
   */
  private ProtoEmptyMessageWithArg() {}

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoEmptyMessageWithArg.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoEmptyMessageWithArg(0);
    }
    ProtoEmptyMessageWithArg defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", null);
  }

  public ProtoEmptyMessageWithArg(int i) {}
}
