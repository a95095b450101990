/*
 * Holds an id, a name that starts empty and a count, and produces its instances, builder, schema
 * info and parser when the base class asks by number.
 */
package unnamed;

public final class ResidencyCount extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final ResidencyCount DEFAULT_INSTANCE;
  public int id;
  public String name;
  public int count;

  private ResidencyCount() {
    name = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new ResidencyCount();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        // The schema array has one entry for each of the three fields, with no class references,
        // since none of them is a message or a list.
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ResidencyCount.class);
    }
    return null;
  }

  static {
    // The private constructor builds the default instance too, so the default has an empty name
    // and zero counts.
    ResidencyCount defaultInstance = new ResidencyCount();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ResidencyCount.class, defaultInstance);
  }
}
