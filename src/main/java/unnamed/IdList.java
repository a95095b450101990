/*
 * Defines a message with two primitive lists, modelIds and thresholdIds, using the same dispatch
 * as the sibling records: dynamicMethod maps methodToInvoke minus one to a constant, schema,
 * instance, builder, default or parser.
 */
package unnamed;

public final class IdList extends GeneratedMessageLite
    implements ProtoMessageOrBuilder {
  private IdList() {}

  public static final IdList DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new IdList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile PARSER is read once into a local and checked again under the class lock, so
        // concurrent first calls build only one ParserImpl and later calls skip the lock.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (IdList.class) {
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
    IdList defaultInstance = new IdList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(IdList.class, defaultInstance);
  }

  public PrimitiveProtoList modelIds = PrimitiveProtoArrayList.EMPTY;
  public PrimitiveProtoList thresholdIds = PrimitiveProtoArrayList.EMPTY;
}
