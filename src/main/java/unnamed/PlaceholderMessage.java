/*
 * A message with no fields of its own, whose shared default instance PowerConfig's schema passes
 * as the default value of its map entries.
 */
package unnamed;

public final class PlaceholderMessage extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final PlaceholderMessage DEFAULT_INSTANCE;

  private PlaceholderMessage() {}

  // The argument is not used.
  public PlaceholderMessage(int i) {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new PlaceholderMessage(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        // Unlike the other messages here, the schema gets null instead of an object array, and
        // this class declares no fields.
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(PlaceholderMessage.class);
    }
    return null;
  }

  static {
    // Like the factory case, the default instance is built with the int constructor.
    PlaceholderMessage defaultInstance = new PlaceholderMessage(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(PlaceholderMessage.class, defaultInstance);
  }
}
