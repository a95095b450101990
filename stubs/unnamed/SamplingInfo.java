// Stand-in for the consent library's log proto describing a sampled event.
package unnamed;

public final class SamplingInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final SamplingInfo DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int presenceBits;
  public String key;
  public long period;
  public int sampleRate;
  public int hashMode;

  static {
    DEFAULT_INSTANCE = new SamplingInfo();
    GeneratedMessageLite.registerDefaultInstance(SamplingInfo.class, DEFAULT_INSTANCE);
  }

  private SamplingInfo() {
    key = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    // Generated protobuf-lite code returns null when asked to set the memoized is-initialized
    // value (i of 2 here), but this stub has no case for it, so that call reaches throw null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SamplingInfo();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (SamplingInfo.class) {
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
