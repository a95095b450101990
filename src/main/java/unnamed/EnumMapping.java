package unnamed;

/** Number mappings of the enums that requests carry as plain ints. */
public final class EnumMapping {
  private EnumMapping() {}

  /**
   * The source of a detect_settings_state request: 0..3 map to 1..4 (3 is the one that also
   * persists the battery saver levers history); any other input gives 0, which the provider
   * treats as 1.
   */
  public static int requestSourceType(int i) {
    return i >= 0 && i <= 3 ? i + 1 : 0;
  }
}
