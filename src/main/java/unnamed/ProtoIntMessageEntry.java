/*
 * Declares a message holding a single map from int keys to AppUsageEvent messages.
 * ProtoActionResult uses this class as the value type of its own int-keyed map, which gives two
 * levels of int-keyed maps from an action result down to usage events.
 */
package unnamed;

public final class ProtoIntMessageEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoIntMessageEntry DEFAULT_INSTANCE;
  public MapFieldLite<Integer, AppUsageEvent> value;

  static {
    ProtoIntMessageEntry instance = new ProtoIntMessageEntry();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoIntMessageEntry.class, instance);
  }

  private ProtoIntMessageEntry() {
    // The map starts as an empty map field rather than null.
    this.value = MapFieldLite.emptyMapField();
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoIntMessageEntry.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoIntMessageEntry();
    }
    Object[] objects = new Object[2];
    objects[0] = "";
    WireFieldType keyType = WireFieldType.INT32;
    Integer defaultKey = 0;
    WireFieldType valueType = WireFieldType.MESSAGE;
    AppUsageEvent defaultValue = AppUsageEvent.DEFAULT_INSTANCE;
    // The descriptor gives INT32 keys defaulting to 0 and MESSAGE values defaulting to the default
    // instance of AppUsageEvent, matching the generic types of the value field.
    objects[1] = new MapEntryInfo(keyType, defaultKey, valueType, defaultValue);
    ProtoIntMessageEntry defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
