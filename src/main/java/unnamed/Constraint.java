/*
 * A protobuf-lite message with one enabled flag. Its default instance is created and registered at
 * class load, and ConstraintSet holds these messages as its entries.
 */
package unnamed;

/** One throttling constraint of an Impulse request: whether it is enabled. */
public final class Constraint extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final Constraint DEFAULT_INSTANCE = new Constraint();
  public boolean enabled;

  public static Constraint getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 has no case, so it returns null like any unlisted number. Methods 3 to 7 give the
    // info, a new message, a builder, the default and the registered parser.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new Constraint();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Constraint.class);
    }
    return null;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(Constraint.class, DEFAULT_INSTANCE);
  }
}
