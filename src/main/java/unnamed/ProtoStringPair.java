/*
 * Declares a message whose only field is a map from string to string, so it holds any number of
 * entries. ProtoResultEnvelope names it in its schema.
 */
package unnamed;

public final class ProtoStringPair extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoStringPair DEFAULT_INSTANCE;
  private MapFieldLite nameSource;

  static {
    ProtoStringPair instance = new ProtoStringPair();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoStringPair.class, instance);
  }

  private ProtoStringPair() {
    // The map starts as an empty map field rather than null.
    this.nameSource = MapFieldLite.emptyMapField();
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoStringPair.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoStringPair();
    }
    Object[] objects = new Object[2];
    objects[0] = "";
    WireFieldType stringType = WireFieldType.STRING;
    // A single STRING type object serves as both the key type and the value type, and each
    // defaults to an empty string.
    objects[1] = new MapEntryInfo(stringType, "", stringType, "");
    ProtoStringPair defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
