/*
 * Protobuf-lite message pairing a label with a count.
 */
package unnamed;

public final class EventSummary
    extends GeneratedMessageLite implements MessageLiteHandler
{
  public int count;
  public String label;
  public static final EventSummary DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int method, Object arg) {
    // The two field entries in case 2 match the two fields; unknown selectors return null.
    switch (method - 1) {
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new EventSummary();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(EventSummary.class);
    }
    return null;
  }

  static {
    // The default is built and registered during class initialization, before any builder or
    // parser request.
    final EventSummary summary = new EventSummary();
    DEFAULT_INSTANCE = summary;
    registerDefaultInstance(EventSummary.class, summary);
  }

  /**
   * label starts empty, and count starts at zero.
   */
  private EventSummary() {
    this.label = "";
  }
}
