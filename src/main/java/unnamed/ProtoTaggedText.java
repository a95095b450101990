/*
 * Declares a message with a text string and two int positions, startIndex and endIndex, named in
 * the schema of ProtoGenAiResponse.
 */
package unnamed;

public final class ProtoTaggedText extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoTaggedText DEFAULT_INSTANCE;
  public String text;
  public int startIndex;
  public int endIndex;

  static {
    ProtoTaggedText instance = new ProtoTaggedText();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoTaggedText.class, instance);
  }

  private ProtoTaggedText() {
    // text starts non-null, and both indices start at 0 by Java default.
    this.text = "";
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoTaggedText.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoTaggedText();
    }
    // The schema array has three entries; a() builds a new RawMessageInfo from it on each schema
    // request.
    Object[] objects = {"", "", ""};
    ProtoTaggedText defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
