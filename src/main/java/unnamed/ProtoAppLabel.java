/*
 * Declares a small message holding a uid and a label next to a bit-field int; ProtoGenAiResult
 * names this class in its schema. The static block registers the default instance that a() returns
 * for operation 5 and uses to seed builders.
 */
package unnamed;

public final class ProtoAppLabel extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoAppLabel DEFAULT_INSTANCE;
  public int bitField;
  public int uid;
  public String label;

  static {
    ProtoAppLabel instance = new ProtoAppLabel();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoAppLabel.class, instance);
  }

  private ProtoAppLabel() {
    // label starts non-null, so readers of a fresh or default message never get null.
    this.label = "";
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoAppLabel.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoAppLabel();
    }
    Object[] objects = {"", ""};
    ProtoAppLabel defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
