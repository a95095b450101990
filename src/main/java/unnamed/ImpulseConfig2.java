/*
 * Protobuf-lite message holding thermal configuration parts and a repeated list of ActionSpec
 * entries. One shared default instance is registered at class load, and the runtime reaches
 * creation, builders, schema and parsing through dispatch.
 */
package unnamed;

public final class ImpulseConfig2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ImpulseConfig2 DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int bitField;
  public CriticalAppState source;
  public CameraState cameraState;
  public GeneratedMessageLite thresholds;
  public ProtoList<ActionSpec> entries = EmptyProtobufList.EMPTY;
  public ThermalSettings schedule;
  public ThermalModelConfig tierConfig;
  public GeneratedMessageLite limits;

  static {
    DEFAULT_INSTANCE = new ImpulseConfig2();
    GeneratedMessageLite.registerDefaultInstance(ImpulseConfig2.class, DEFAULT_INSTANCE);
  }

  private ImpulseConfig2() {
  }

  /**
   * Replaces a read-only entries list, such as the shared empty default, with a mutable copy; call
   * it before adding to entries.
   */
  public final void ensureEntriesMutable() {
    ProtoList entries = this.entries;
    if (!entries.isModifiable()) {
      this.entries = GeneratedMessageLite.mutableCopy(entries);
    }
  }

  @Override
  public final Object dispatch(int messageSetSize, Object messageInfo) {
    // Selectors are shifted down by one, so selector 1 returns the initialized flag as 1; any
    // selector not listed throws NullPointerException.
    switch (messageSetSize - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                ActionSpec.class,
                "",
                "",
                "",
                "",
                ""
        });
      case 3:
        return new ImpulseConfig2();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER creates at most one parser when threads
        // race, and later calls skip the lock.
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ImpulseConfig2.class) {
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
