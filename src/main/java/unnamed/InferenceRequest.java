/*
 * Carries one inference run as a lite message: the model selection, its ModelConfig, the bucket
 * entries and the run time. AppUsagePredictor fills it through a MessageBuilder and appends
 * entries with addAllBuckets.
 */
package unnamed;

public final class InferenceRequest extends GeneratedMessageLite implements MessageLite2 {
  public int bitField;
  public TwoIntMessage modelDescriptor;
  public ModelConfig modelConfig;
  public ProtoList<AppBucketEntry> buckets;
  public long timestampMillis;
  public long windowMillis;
  public boolean enabled;
  public static final InferenceRequest DEFAULT_INSTANCE;

  private static volatile MessageParser PARSER;

  static {
    DEFAULT_INSTANCE = new InferenceRequest();
    GeneratedMessageLite.registerDefaultInstance(InferenceRequest.class, DEFAULT_INSTANCE);
  }

  private InferenceRequest() {
    super();
    // buckets starts as the shared empty list, which ensureBucketsMutable replaces with a mutable
    // copy whenever the current list is not modifiable.
    this.buckets = DefaultValues.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Dispatches on method - 1. Method 1 yields byte 1, 3 the message info, 4 a new instance, 5 a
    // builder, 6 the default instance and 7 the parser, which is built once under double-checked
    // locking. Any other method returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
            new Object[] {"", "", "", "", AppBucketEntry.class, "", "", ""};
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 3:
        return new InferenceRequest();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser =
            PARSER;
        if (parser == null) {
          synchronized (InferenceRequest.class) {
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

  /** Appends the entries to the builder's message (the builder's addAllBuckets). */
  static void addAllBuckets(MessageBuilder builder, Iterable<AppBucketEntry> entries) {
    // copyOnWrite runs every time, before the list is made mutable and the entries are appended to
    // it.
    builder.copyOnWrite();
    InferenceRequest request = (InferenceRequest) builder.instance;
    request.ensureBucketsMutable();
    GeneratedMessageLite.addAll(entries, request.buckets);
  }

  public void ensureBucketsMutable() {
    ProtoList tmp = this.buckets;
    if (!tmp.isModifiable()) {
      this.buckets = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
}
