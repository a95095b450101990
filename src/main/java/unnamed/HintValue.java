/*
 * Protobuf-lite message for one named int hint, built the same way as HintSet.
 */
package unnamed;

/** One hint of an Impulse request: its name and value. */
public final class HintValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final HintValue DEFAULT_INSTANCE = new HintValue();
  public String name = "";
  public int value;

  public static HintValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Methods 3 to 7 are handled; 1, 2 and any other number fall through and return null instead
    // of throwing.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new HintValue();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(HintValue.class);
    }
    return null;
  }

  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in source order.
    GeneratedMessageLite.registerDefaultInstance(HintValue.class, DEFAULT_INSTANCE);
  }
}
