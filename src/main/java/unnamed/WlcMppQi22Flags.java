/*
 * Registers the WlcMppQi22 override switch (default false) and its long value (default 0) once in
 * the static block. The two getters read and unbox them on every call.
 */
package unnamed;

public final class WlcMppQi22Flags implements WlcMppQi22Values {
  @Deprecated public static final ConfigFlag enableOverride;
  @Deprecated public static final ConfigFlag enableValue;

  @Override
  public final long getEnableValue() {
    return (Long) enableValue.get();
  }

  @Override
  public final boolean isEnableOverride() {
    return (Boolean) enableOverride.get();
  }

  static {
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    enableOverride = flagBuilder.booleanFlag("WlcMppQi22__enable_override", false);
    enableValue = flagBuilder.longFlag("WlcMppQi22__enable_value", 0L);
  }
}
