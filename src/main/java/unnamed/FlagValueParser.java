package unnamed;

/**
 * The flag converter AdaptiveThermalFlags uses: kind 5 parses an AllowlistFlag (the package
 * lists), kind 6 an IntervalList (the cool-down intervals). Any other kind fails.
 */
public final class FlagValueParser implements FlagConverter {
  private final int kind;

  public FlagValueParser(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object convert(Object value) throws Exception {
    byte[] bytes = (byte[]) value;
    switch (kind) {
      case 5:
        return GeneratedMessageLite.parseFrom(AllowlistFlag.DEFAULT_INSTANCE, bytes);
      case 6:
        return GeneratedMessageLite.parseFrom(IntervalList.DEFAULT_INSTANCE, bytes);
      default:
        throw new IllegalArgumentException("No message class for flag converter kind " + kind);
    }
  }
}
