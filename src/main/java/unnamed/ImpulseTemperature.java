/*
 * A protobuf-lite message with one repeated float field; the runtime reaches its schema, new
 * instances, builders, the shared default and its parser through dynamicMethod.
 */
package unnamed;

/** The temperatures an Impulse request carries (request flag bit 32); ActionRunner reads the first. */
public final class ImpulseTemperature extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ImpulseTemperature DEFAULT_INSTANCE = new ImpulseTemperature();
  /**
   * Starts as the shared empty list, so a new message holds no values.
   */
  public ProtoList<Float> values = ProtobufArrayList.EMPTY_LIST;

  public static ImpulseTemperature getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Operation codes are shifted down by one; any code not listed, including 1 and 2, returns
    // null.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new ImpulseTemperature();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ImpulseTemperature.class);
    }
    return null;
  }

  static {
    // Registering at class load lets the runtime look up the default instance by class.
    GeneratedMessageLite.registerDefaultInstance(ImpulseTemperature.class, DEFAULT_INSTANCE);
  }
}
