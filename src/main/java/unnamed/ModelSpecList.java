/*
 * Defines a message whose one field, models, is a list; its schema array names
 * AppUsageRecord.class, tying parsing to that class. The builder, parser and schema cases all pass
 * DEFAULT_INSTANCE, which the static block sets at class load.
 */
package unnamed;

public final class ModelSpecList extends GeneratedMessageLite
    implements ProtoMessageOrBuilder {
  private ModelSpecList() {
    PrimitiveProtoArrayList emptyList = PrimitiveProtoArrayList.EMPTY;
    Protobuf support = Protobuf.INSTANCE;
  }

  public static final ModelSpecList DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Cases are offset by one: methodToInvoke 7 becomes 6 and returns the parser, and 4 becomes 3
    // and returns a new empty instance; values with no case reach throw null, which raises a
    // NullPointerException.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", AppUsageRecord.class});
      case 3:
        return new ModelSpecList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ModelSpecList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  static {
    ModelSpecList defaultInstance = new ModelSpecList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ModelSpecList.class, defaultInstance);
  }

  public ProtoList models = EmptyProtoList.INSTANCE;
}
