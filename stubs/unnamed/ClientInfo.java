// Stand-in for the consent library's log proto naming the logging client.
package unnamed;

public final class ClientInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ClientInfo DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int presenceBits;
  public String clientId;
  public int clientType;

  static {
    DEFAULT_INSTANCE = new ClientInfo();
    GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
  }

  private ClientInfo() {
    clientId = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The message info lists no fields, so the proto runtime serializes and parses no clientId
        // or clientType, unlike a generated message.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ClientInfo();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ClientInfo.class) {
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
