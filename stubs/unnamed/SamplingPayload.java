// Stand-in for the consent library's log payload carrying sampling info.
package unnamed;

public final class SamplingPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final SamplingPayload DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int presenceBits;
  public SamplingInfo samplingInfo;

  static {
    DEFAULT_INSTANCE = new SamplingPayload();
    GeneratedMessageLite.registerDefaultInstance(SamplingPayload.class, DEFAULT_INSTANCE);
  }

  private SamplingPayload() {
  }

  @Override
  public final Object a(int i, Object obj) {
    // Unlike generated protobuf-lite code, which returns null for the set-memoized-is-initialized
    // request (i of 2), this stub has no case for it and throws a NullPointerException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SamplingPayload();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (SamplingPayload.class) {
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
