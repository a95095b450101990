/*
 * Protobuf-lite message listing the HintValue hints of an Impulse request. Unlike the messages
 * above, its dynamicMethod returns null for unhandled method numbers, and it gets its parser from
 * GeneratedMessageLite.parserFor.
 */
package unnamed;

/** The hints an Impulse request carries (request flag bit 64), such as ShutdownMode and BG-TASKS-THROTTLING-HINT. */
public final class HintSet extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final HintSet DEFAULT_INSTANCE = new HintSet();
  /**
   * An unset HintSet holds the shared empty list, so a request without hints reads as zero hints.
   */
  public ProtoList<HintValue> hints = ProtobufArrayList.EMPTY_LIST;

  public static HintSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new HintSet();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(HintSet.class);
    }
    return null;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(HintSet.class, DEFAULT_INSTANCE);
  }
}
