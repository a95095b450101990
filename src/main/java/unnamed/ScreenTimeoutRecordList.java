/*
 * Message type holding two ProtoList fields, records and recordsBuilderList, whose schema names
 * ScreenTimeoutRecord twice. It has the usual registered default instance and dispatch method a.
 */
package unnamed;

public final class ScreenTimeoutRecordList extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ScreenTimeoutRecordList DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public ProtoList recordsBuilderList;
  public ProtoList records;

  static {
    DEFAULT_INSTANCE = new ScreenTimeoutRecordList();
    GeneratedMessageLite.registerDefaultInstance(ScreenTimeoutRecordList.class, DEFAULT_INSTANCE);
  }

  private ScreenTimeoutRecordList() {
    super();
    // Both lists start out as the same shared EmptyProtobufList.a object, never null.
    records = recordsBuilderList = EmptyProtobufList.a;
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] arrayName = new Object[] {
            "", ScreenTimeoutRecord.class,
            "", ScreenTimeoutRecord.class
        };

        return new RawMessageInfo(DEFAULT_INSTANCE, "", arrayName);
      case 3:
        return new ScreenTimeoutRecordList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is made once under the class lock and then returned to every caller.
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ScreenTimeoutRecordList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw null;
  }
}
