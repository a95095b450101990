/*
 * A rule message whose private constructor sets the non-zero defaults: enabled, active and verbose
 * on, an interval of 3600000 ms (one hour), and all four lists as the shared empty list. Its
 * default instance is registered in the static block at the end of the class.
 */
package unnamed;

public final class PasRule extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final PasRule DEFAULT_INSTANCE;
  public int bitField;
  public ProtoList ruleA;
  public ProtoList ruleB;
  public long intervalMs;
  public ProtoList ruleC;
  public boolean active;
  public boolean verbose;
  public ProtoList ruleD;
  public Object payload;
  public int version;
  public boolean enabled;
  public ResidencyCount window;
  public int flags;

  private PasRule() {
    version = 0;
    enabled = true;
    ProtoList empty = EmptyProtobufList.EMPTY;
    ruleA = empty;
    ruleB = empty;
    intervalMs = 3600000L;
    ruleC = empty;
    active = true;
    verbose = true;
    ruleD = empty;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 has no case here, and any method not listed returns null rather than throwing. The
    // parser comes from GeneratedMessageLite.parserFor, not from a cached field.
    switch (method - 1) {
      case 3:
        return new PasRule();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", EnumVerifiers.FIELD_VERIFIER, "", "", "", "", "", "", "", TimeWindow.class, RangeLimit.class, ResidencyTime.class, Wakelock.class });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(PasRule.class);
    }
    return null;
  }

  static {
    PasRule defaultInstance = new PasRule();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(PasRule.class, defaultInstance);
  }
}
