/*
 * Holds five switches, several durations, two rule lists and a string-keyed map in the private
 * policy field. The constructor gives most fields non-zero defaults, so a fresh or default
 * instance is not all zeros and false. Its schema array names PasRule and Subsystem as message
 * types and describes the map as string keys to message values defaulting to PlaceholderMessage's
 * shared instance.
 */
package unnamed;

public final class PowerConfig extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final PowerConfig DEFAULT_INSTANCE;
  private int bitField;
  private MapFieldLite policy;
  public long windowMs;
  public boolean enabledA;
  public boolean enabledB;
  public boolean enabledC;
  public boolean enabledD;
  public boolean enabledE;
  public ProtoList primaryRule;
  public ProtoList secondaryRule;
  public long limitMs;
  public long guardMs;
  public long maxMs;

  private PowerConfig() {
    policy = MapFieldLite.emptyMapField();
    // A new instance reads 900000 here and true for every enabled flag, so a test that treats zero
    // or false as "unset" misreads a default instance.
    windowMs = 900000L;
    enabledA = true;
    enabledB = true;
    enabledC = true;
    enabledD = true;
    enabledE = true;
    // Both rule lists start as the same shared empty list object rather than null.
    ProtoList empty = EmptyProtobufList.EMPTY;
    primaryRule = empty;
    secondaryRule = empty;
    // In these defaults guardMs (720000) is below limitMs (1200000), which is below maxMs
    // (2700000).
    limitMs = 1200000L;
    guardMs = 720000L;
    maxMs = 2700000L;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new PowerConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", PasRule.class, "", Subsystem.class, "", "", "", "", new MapEntryInfo(WireFieldType.STRING, "", WireFieldType.MESSAGE, PlaceholderMessage.DEFAULT_INSTANCE) });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(PowerConfig.class);
    }
    return null;
  }

  static {
    PowerConfig defaultInstance = new PowerConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(PowerConfig.class, defaultInstance);
  }
}
