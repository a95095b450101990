/*
 * Holds model parameters as a lite message. AppUsagePredictor sets modelType with bit 1, the three
 * float thresholds with bits 0x10, 0x20 and 0x40, and the limit counts countA and countB with bits
 * 0x100 and 0x200.
 */
package unnamed;

/** Model configuration. */
public final class ModelConfig extends GeneratedMessageLite implements MessageLite2 {
  public int bitField;
  public long startMillis;
  public long windowMillis;
  public long endMillis;
  public int modelType;
  public float histogramWeight;
  public float activeWeight;
  public float workingSetWeight;
  public int countA;
  public int countB;
  public static final ModelConfig DEFAULT_INSTANCE;

  private static volatile MessageParser PARSER;

  static {
    DEFAULT_INSTANCE = new ModelConfig();
    GeneratedMessageLite.registerDefaultInstance(ModelConfig.class, ModelConfig.DEFAULT_INSTANCE);
  }

  /**
   * Every field starts at zero, including bitField, so no field reads as set.
   */
  private ModelConfig() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Uses the same dispatch as the other messages: method 5 returns a builder, 6 the default
    // instance, 7 the lazily built parser, and unlisted methods return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
            new Object[] {"", "", ModelFormatVerifier.INSTANCE, "", "", "", "", "", "", "", ""};
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new ModelConfig();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return ModelConfig.DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ModelConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(ModelConfig.DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
    }
    return null;
  }
}
