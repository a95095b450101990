package unnamed;

/**
 * Protobuf-lite message with the same three fields as AppBucket: package name, bucket and duration
 * in seconds.
 */
public final class BucketStatus
    extends GeneratedMessageLite
    implements MessageLiteHandler {

  public String packageName;
  public int bucket;
  public int durationSeconds;

  /* Default instance */
  public static final BucketStatus DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int methodSelector, Object arg) {
    // Selectors outside 3 to 7 fall to default and return null; a selector of 6 (case 5) returns
    // the shared default instance.
    switch (methodSelector - 1) {
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 3:
        return new BucketStatus();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(BucketStatus.class);
      default:
        return null;
    }
  }

  static {
    // The default instance is created and registered once, when the class initializes.
    BucketStatus defaultInstance = new BucketStatus();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BucketStatus.class, defaultInstance);
  }

  private BucketStatus() {
    packageName = "";
    bucket = 0;
    durationSeconds = 0;
  }
}
