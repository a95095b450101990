/*
 * Declares a message with a count, severity, level, a millisecond duration, a summary and a list
 * field named items, plus two converters that turn stored integers into FeedbackCategory values.
 * Default-instance registration and the index-based a() follow the same pattern as the other
 * message classes.
 */
package unnamed;

public final class ProtoAnalysisDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoAnalysisDetails DEFAULT_INSTANCE;
  public static final EnumListView.Converter PARSER;
  public int count;
  public int severity;
  public int level;
  public long durationMs;
  public String summary;
  public ProtoList items;
  public int bitField0;
  /** The feedback category of each number of items (PARSER, under FeedbackSender's name). */
  public static final EnumListView.Converter itemsConverter = (EnumListView.Converter<Integer, FeedbackCategory>) FeedbackCategory::forNumber;

  static {
    // PARSER is assigned before the default instance is built. It and itemsConverter both use
    // FeedbackCategory.forNumber, so numbers outside the known categories convert to null.
    PARSER = (EnumListView.Converter<Integer, FeedbackCategory>) FeedbackCategory::forNumber;
    ProtoAnalysisDetails instance = new ProtoAnalysisDetails();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoAnalysisDetails.class, instance);
  }

  private ProtoAnalysisDetails() {
    this.summary = "";
    // items starts as an empty list rather than null.
    this.items = ProtobufArrayList.emptyList();
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            // For example, i = 7 gives operation 6 and the parser for this class, while i = 1 or 2
            // fall through to null.
            return operation != 6 ? null : parserFor(ProtoAnalysisDetails.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoAnalysisDetails();
    }
    Object[] objects =
        new Object[] {
          "",
          "",
          "",
          "",
          "",
          ""
        };
    ProtoAnalysisDetails defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
