package unnamed;

/**
 * The flag converter the flag holders of anomaly detection and battery advanced info use: kinds 7
 * and 9 parse an AllowlistFlag (lists of names), kind 8 an IntervalList (snooze intervals). The
 * message classes of the other kinds (12, the feature eligibility manifest; 13, the inference model
 * config) are not in the tree, so those kinds fail.
 */
public final class ValueConverter implements FlagConverter {
  private final int kind;

  public ValueConverter(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object convert(Object value) throws Exception {
    byte[] bytes = (byte[]) value;
    switch (kind) {
      case 7:
      case 9:
        return GeneratedMessageLite.parseFrom(AllowlistFlag.DEFAULT_INSTANCE, bytes);
      case 8:
        return GeneratedMessageLite.parseFrom(IntervalList.DEFAULT_INSTANCE, bytes);
      default:
        throw new IllegalArgumentException("No message class for flag converter kind " + kind);
    }
  }
}
