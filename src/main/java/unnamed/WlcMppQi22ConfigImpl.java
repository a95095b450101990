/*
 * Exposes one boolean override and one long enable value, both static flags created once at class
 * load. The value defaults to 0 and the override to false.
 */
package unnamed;

public final class WlcMppQi22ConfigImpl implements WlcMppQi22Values {
  private static final duo enableOverride;
  private static final duo enableValue;

  static {
    final PhenotypeFlagsBuilder asBuilder =
        new PhenotypeFlagsBuilder(
                "phenotypeFlags",
            null,
            "",
            "",
            false,
            false,
            false)
            .configure().prepare();
    enableOverride = asBuilder.createBooleanFlag("WlcMppQi22__enable_override", false);
    enableValue = asBuilder.createLongFlag("WlcMppQi22__enable_value", 0L);
  }

  /**
   * Returned as a long, not a boolean.
   */
  @Override
  public final long getEnableValue() {
    return (long) enableValue.b();
  }

  @Override
  public final boolean isEnableOverride() {
    return (boolean) enableOverride.b();
  }
}
