/*
 * Holds one app's bucketing result as a lite message. AppUsagePredictor builds each entry through
 * a MessageBuilder over DEFAULT_INSTANCE and marks what it set in bitField: bit 1 for appName, bit
 * 2 for bucket and bit 8 for scores. The static block registers DEFAULT_INSTANCE. dynamicMethod
 * hands out new instances, builders, that default instance and a parser that is created once under
 * double-checked locking.
 */
package unnamed;

/** Per-app bucketing entry. */
public final class AppBucketEntry extends GeneratedMessageLite implements MessageLite2 {
  public int bitField;
  public String appName;
  public int bucket;
  public long lastUsedMillis;

  /** Model scores for the app. */
  public EmptyMessage scores;

  public long recentLaunchMillis;
  public static final AppBucketEntry DEFAULT_INSTANCE;

  private static volatile MessageParser PARSER;

  static {
    DEFAULT_INSTANCE = new AppBucketEntry();
    GeneratedMessageLite.registerDefaultInstance(AppBucketEntry.class, AppBucketEntry.DEFAULT_INSTANCE);
  }

  private AppBucketEntry() {
    super();
    // appName starts as an empty string rather than null, so an entry whose name was never set
    // still reads as a String.
    this.appName = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
            new Object[] {"", "", "", "", "", ""};
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new AppBucketEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser =
            PARSER;
        if (parser == null) {
          synchronized (AppBucketEntry.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
    }
    return null;
  }
}
