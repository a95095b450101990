/*
 * Declares a message with no fields: its schema passes a null objects array, and a() serves new
 * instances, builders, the default instance and the parser. ProtoGenAiResult names this class in
 * its schema.
 */
package unnamed;

public final class ProtoEmptyMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoEmptyMessage DEFAULT_INSTANCE;

  static {
    ProtoEmptyMessage instance = new ProtoEmptyMessage();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoEmptyMessage.class, instance);
  }

  private ProtoEmptyMessage() {
    ProtoList defaultValue = ProtobufArrayList.emptyList();
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoEmptyMessage.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoEmptyMessage();
    }
    // Operation 2 (i = 3) returns schema info built from the default instance with no field
    // objects.
    ProtoEmptyMessage defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", null);
  }
}
