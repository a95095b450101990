/*
 * Carries tuning parameters as a lite message: counts, feature and tree limits, three millisecond
 * spans and three float coefficients. Its default instance is built through the int constructor
 * and registered at class load, and a returns the field table, new instances, builders and the
 * parser.
 */
package unnamed;

public final class ModelParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private ModelParams() {}

  public ModelParams(int unused) {}

  public static final ModelParams DEFAULT_INSTANCE = new ModelParams(0);

  public int minCount_;
  public int maxFeatures_;
  public long windowMillis_;
  public long lookbackMillis_;
  public long ttlMillis_;
  public float alpha_;
  public float beta_;
  public float gamma_;
  public int depth_;
  public int treesCount_;

  static {
    GeneratedMessageLite.registerDefaultInstance(ModelParams.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 2:
        // The field table passes ModelDefaults.enumVerifier, the same verifier BucketCounts uses.
        return new RawMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[] {
                "", "", ModelDefaults.enumVerifier, "",                "", "", "", "",                "", "", "",
        });
      case 3:
        return new ModelParams(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ModelParams.class);
      default:
        return null;
    }
  }
}
