/*
 * Stores three int counts as a lite message whose default instance is registered at class load; a
 * supplies the field table, fresh instances, builders and a parser by method number.
 */
package unnamed;

public final class BucketCounts extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private BucketCounts() {}

  public BucketCounts(int unused) {}

  public static final BucketCounts DEFAULT_INSTANCE = new BucketCounts(0);

  public int primaryCount_;
  public int secondaryCount_;
  public int tertiaryCount_;

  static {
    GeneratedMessageLite.registerDefaultInstance(BucketCounts.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Both the default instance and each fresh instance come from the int constructor; the field
    // table also carries both ModelDefaults verifiers.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[] {
                "", "", ModelDefaults.otherEnumVerifier, "", ModelDefaults.enumVerifier,
        });
      case 3:
        return new BucketCounts(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(BucketCounts.class);
      default:
        return null;
    }
  }
}
