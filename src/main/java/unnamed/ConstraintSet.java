/*
 * A protobuf-lite message holding a repeated list of Constraint entries. Its default instance is
 * registered at class load, and dynamicMethod answers the runtime by method number.
 */
package unnamed;

/** The throttling constraints an Impulse request carries (request flag bit 8). */
public final class ConstraintSet extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ConstraintSet DEFAULT_INSTANCE = new ConstraintSet();
  /**
   * Starts as the shared empty list, so a fresh set has no entries.
   */
  public ProtoList<Constraint> entries = ProtobufArrayList.EMPTY_LIST;

  public static ConstraintSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // No case handles method 1, so it returns null. Methods 3 to 7 yield the info, a new set, a
    // builder, the default and the registered parser.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new ConstraintSet();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ConstraintSet.class);
    }
    return null;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(ConstraintSet.class, DEFAULT_INSTANCE);
  }
}
