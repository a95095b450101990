/*
 * Declares a message with an int typeNumber and an untyped payload; its schema lists
 * ProtoActionResult, ProtoStringPair, ProtoAnalysisDetails and ProtoEmptyMessageWithArg. It has
 * the same shape as ProtoGenAiResponse but with a different set of classes.
 */
package unnamed;

public final class ProtoResultEnvelope extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoResultEnvelope DEFAULT_INSTANCE;
  public int typeNumber;
  public Object payload;

  static {
    ProtoResultEnvelope instance = new ProtoResultEnvelope();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoResultEnvelope.class, instance);
  }

  private ProtoResultEnvelope() {
    // typeNumber starts at 0 and payload at null; readers must check the runtime type of payload
    // before casting it.
    this.typeNumber = 0;
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoResultEnvelope.class);
          }
          // i = 6 gives operation 5 and returns the shared DEFAULT_INSTANCE object itself, not a
          // new one.
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoResultEnvelope();
    }
    Object[] objects =
        new Object[] {
          "",
          "",
          ProtoActionResult.class,
          ProtoStringPair.class,
          ProtoAnalysisDetails.class,
          ProtoEmptyMessageWithArg.class
        };
    ProtoResultEnvelope defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
