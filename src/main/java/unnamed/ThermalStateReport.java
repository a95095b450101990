/*
 * A lite message holding one thermal sample: a timestamp, name, tier, count, index, float value
 * and boolean flag. Its Builder, reached through toBuilder, copies before each write so the shared
 * default instance is not changed. The dispatch method answers numbered requests with the default
 * instance, new instances, builders or a lazily created parser.
 */
package unnamed;

public final class ThermalStateReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ThermalStateReport DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public long timestamp;
  public String name = "";
  public int tier;
  public int count;
  public int index;
  public float value;
  public int bitField;
  public boolean flag;

  static {
    DEFAULT_INSTANCE = new ThermalStateReport();
    GeneratedMessageLite.registerDefaultInstance(ThermalStateReport.class, DEFAULT_INSTANCE);
  }

  private ThermalStateReport() {
  }

  public static ThermalStateReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** A builder whose fields ActionRunner.buildReport sets as properties. */
  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends MessageBuilder<ThermalStateReport> {
    Builder(ThermalStateReport from) {
      super(DEFAULT_INSTANCE);
      mergeFrom(from);
    }

    /**
     * Every setter goes through here so that copyOnWrite runs before the write, while the getters
     * read instance directly and make no copy.
     */
    private ThermalStateReport sample() {
      copyOnWrite();
      return instance;
    }

    /**
     * The name, timestamp, count, tier and index setters touch no bit in bitField.
     */
    public String getName() { return instance.name; }
    public void setName(String name) { sample().name = name; }
    public long getTimestamp() { return instance.timestamp; }
    public void setTimestamp(long timestamp) { sample().timestamp = timestamp; }
    // The flag and the value are marked present (bits 8 and 4), as the camera source checks.
    public boolean getFlag() { return instance.flag; }
    /**
     * The bit is ORed in after sample(), on the instance that copyOnWrite left in place. It is set
     * even for false, so setFlag(false) on a bit field of 0 leaves 8, and a later setValue makes
     * it 12.
     */
    public void setFlag(boolean flag) { sample().flag = flag; instance.bitField |= 8; }
    public float getValue() { return instance.value; }
    public void setValue(float value) { sample().value = value; instance.bitField |= 4; }
    public int getCount() { return instance.count; }
    public void setCount(int count) { sample().count = count; }
    public int getTier() { return instance.tier; }
    public void setTier(int tier) { sample().tier = tier; }
    public int getIndex() { return instance.index; }
    public void setIndex(int index) { sample().index = index; }
  }

  @Override
  public final Object dispatch(int messageSetSize, Object messageInfo) {
    // The selector is shifted by one. Selector 1 returns byte 1, 3 message info, 4 a new empty
    // report, 5 a plain MessageBuilder rather than Builder, 6 the default instance and 7 the
    // parser. Selector 2 and anything else throw NullPointerException.
    switch (messageSetSize - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        });
      case 3:
        return new ThermalStateReport();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ThermalStateReport.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new MessageBuilderParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }
}
