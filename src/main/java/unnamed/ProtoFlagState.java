/*
 * Declares a message holding an enabled flag and an int level, named in the schema of
 * ProtoGenAiResponse. Its default instance holds false and 0 from Java's field defaults.
 */
package unnamed;

public final class ProtoFlagState extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoFlagState DEFAULT_INSTANCE;
  public boolean enabled;
  public int level;

  static {
    ProtoFlagState instance = new ProtoFlagState(0);
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoFlagState.class, instance);
  }

  private ProtoFlagState() {}

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoFlagState.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      // Operation 3 (i = 4) builds through the int constructor, which ignores its argument, so a
      // new instance starts with the same field values as the default one.
      return new ProtoFlagState(0);
    }
    Object[] objects = {"", ""};
    ProtoFlagState defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }

  public ProtoFlagState(int i) {}
}
