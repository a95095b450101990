/*
 * Wraps one repeated field as a lite message; a registers its layout and serves instances,
 * builders and the parser by method number.
 */
package unnamed;

public final class ModelIdList extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private ModelIdList() {}

  public static final ModelIdList DEFAULT_INSTANCE = new ModelIdList();

  /**
   * Starts as the shared ProtobufArrayList.EMPTY_LIST, so each new message begins with no entries.
   */
  public ProtobufList modelIds_ = ProtobufArrayList.EMPTY_LIST;

  static {
    GeneratedMessageLite.registerDefaultInstance(ModelIdList.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 2:
        // The field table names TrainingExample.class beside the list entry as its element class.
        return new RawMessageInfo(
                DEFAULT_INSTANCE,
                "",
                        new Object[] {
                        "", TrainingExample.class,
                });
      case 3:
        return new ModelIdList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ModelIdList.class);
      default:
        return null;
    }
  }
}
