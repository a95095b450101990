/*
 * Declares a protobuf-style message with a title, a priority, a map from int to
 * ProtoIntMessageEntry, a count and a status code. The static block builds and registers the
 * default instance when the class loads, and a() answers requests by index for the schema, new
 * instances, builders, the default instance and the parser.
 */
package unnamed;

public final class ProtoActionResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoActionResult DEFAULT_INSTANCE;
  public String title;
  public int priority;
  public MapFieldLite<Integer, ProtoIntMessageEntry> actionDetails;
  public int actionCount;
  private int statusCode;

  static {
    ProtoActionResult instance = new ProtoActionResult();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoActionResult.class, instance);
  }

  private ProtoActionResult() {
    this.title = "";
    this.actionDetails = MapFieldLite.emptyMapField();
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    // Shifts the index down by one: 2 returns the schema, 3 a fresh instance, 4 a builder seeded
    // with DEFAULT_INSTANCE, 5 DEFAULT_INSTANCE itself, 6 the parser, and anything else null. For
    // example, i = 5 gives operation 4 and a builder.
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoActionResult.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoActionResult();
    }
    Object[] objects = new Object[6];
    objects[0] = "";
    objects[1] = "";
    objects[2] = "";
    WireFieldType keyType = WireFieldType.INT32;
    Integer defaultKey = 0;
    WireFieldType valueType = WireFieldType.MESSAGE;
    ProtoIntMessageEntry defaultValue = ProtoIntMessageEntry.DEFAULT_INSTANCE;
    // The map descriptor mirrors the types of actionDetails: INT32 keys defaulting to 0 and
    // message values defaulting to the default instance of ProtoIntMessageEntry.
    objects[3] = new MapEntryInfo(keyType, defaultKey, valueType, defaultValue);
    objects[4] = "";
    objects[5] = "";
    ProtoActionResult defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
