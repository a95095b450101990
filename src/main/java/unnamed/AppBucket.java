/*
 * Protobuf-lite message pairing a package name with an integer bucket and a duration in seconds.
 */
package unnamed;

public final class AppBucket
    extends GeneratedMessageLite implements MessageLiteHandler
{
  public String packageName;
  public int bucket;
  public int durationSeconds;
  public static final AppBucket DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int method, Object arg) {
    // Selector minus one picks the operation, as in the other messages: 4 yields a builder over
    // DEFAULT_INSTANCE and 6 a parser.
    switch (method - 1) {
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new AppBucket();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(AppBucket.class);
    }
    return null;
  }

  static {
    final AppBucket bucket = new AppBucket();
    DEFAULT_INSTANCE = bucket;
    registerDefaultInstance(AppBucket.class, bucket);
  }

  /**
   * Only packageName needs setting here; the int fields default to zero.
   */
  private AppBucket() {
    this.packageName = "";
  }
}
